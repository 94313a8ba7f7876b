// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: subscribes listeners and posts events to them.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	/** Subscribes every @SubscribeEvent method of the object's class, static or not, to the type of its one parameter. */
	public void register(Object target) {
		for (Method method : target.getClass().getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1) {
				continue;
			}
			method.setAccessible(true);
			Class<?> eventType = method.getParameterTypes()[0];
			Object receiver = Modifier.isStatic(method.getModifiers()) ? null : target;
			listeners.add(event -> {
				if (eventType.isInstance(event)) {
					invoke(method, receiver, event);
				}
			});
		}
	}

	/** Subscribes the consumer to the generic events whose generic type is genericClassFilter. */
	@SuppressWarnings("unchecked")
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		listeners.add(event -> {
			if (event instanceof GenericEvent<?> generic && generic.getGenericType() == genericClassFilter) {
				consumer.accept((T) event);
			}
		});
	}

	public void post(Event event) {
		for (Consumer<Event> listener : new ArrayList<>(listeners)) {
			listener.accept(event);
		}
	}

	private static void invoke(Method method, Object receiver, Event event) {
		try {
			method.invoke(receiver, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
