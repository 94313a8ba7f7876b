// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: subscribes listeners and posts events to them.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	/**
	 * As Forge does: for a Class, subscribes its static @SubscribeEvent methods; for any other object, the
	 * instance ones of its class. Each is subscribed to the type of its one parameter.
	 */
	@SuppressWarnings("unchecked")
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1
					|| Modifier.isStatic(method.getModifiers()) != isClass) {
				continue;
			}
			method.setAccessible(true);
			Object receiver = isClass ? null : target;
			addListener(EventPriority.NORMAL, false, (Class<Event>) method.getParameterTypes()[0], event -> invoke(method, receiver, event));
		}
	}

	/** Subscribes the consumer to events of the type; NORMAL is the only priority that the mod asks for. */
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		listeners.add(event -> {
			if (eventType.isInstance(event)) {
				consumer.accept(eventType.cast(event));
			}
		});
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
