/*
 * Gives other code access to the ToBuyAndSell mod through reflection: it checks whether the main
 * mod class loads, reads named static PoiType and VillagerProfession fields, and calls the mod's
 * addMetal method. Each Class it finds is cached in a static field after its first successful
 * load. A failed load is not cached, so later calls try again. ToBuyAndSellAreIncluded and
 * addMetal share the cached main class.
 */
package DradeDex.mods.ToBuyAndSell.api;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;

public final class API
{
	@Nullable private static Class<?> m_modClazz = null;
	@Nullable private static Class<?> m_PoiClazz = null;
	@Nullable private static Class<?> m_ProfessionClazz = null;
	
	public static final String MODID = "tobuyandsell";
	
	
/////////////////////////
/////MOD INTERACTION/////
/////////////////////////
	
	public static final boolean ToBuyAndSellAreIncluded() 
	{
		// Once the class has been found, later checks skip the lookup and return true at once.
		if(m_modClazz != null)
		{
			return true;
		}
		
		try
		{
			m_modClazz = Class.forName("DradeDex.mods.ToBuyAndSell.ToBuyAndSell");
			
			return true;
		}
		catch (ClassNotFoundException e) 
		{
			return false;
		}
	}
	
	public static final PoiType getPoiType(String name) throws Exception
	{
		if(m_PoiClazz == null) try
		{
			// A ClassNotFoundException here reaches the caller, and the cache stays null.
			m_PoiClazz = Class.forName("DradeDex.mods.ToBuyAndSell.POI");							//load Poi class
		}
		catch (Exception e)
		{
			throw e;
		}
		
		// Throws NoSuchFieldException when no field has exactly this name. For a static field, get
		// ignores the object passed to it.
		Field field = m_PoiClazz.getDeclaredField(name);													//get access to field
		field.setAccessible(true);																			//set this field to accessible
		Object obj = field.get(m_PoiClazz);																	//get this field obj
		
		// A null value or one of another type falls through to the exception below.
		if(obj instanceof PoiType)
		{
			return ((PoiType)obj);																			//if PoiType, return PoiType
		}
		
		throw new Exception("Didn't find PoiType for name: " + name);										//throw Exception at fail
	}
	
	public static final VillagerProfession getVillagerProfession(String name) throws Exception
	{
		if(m_ProfessionClazz == null) try
		{
			m_ProfessionClazz = Class.forName("DradeDex.mods.ToBuyAndSell.PROFESSION");				//load Profession class
		}
		catch (Exception e)
		{
			throw e;
		}
		
		Field field = m_ProfessionClazz.getDeclaredField(name);												//get access to field
		field.setAccessible(true);																			//set this field to accessible
		Object obj = field.get(m_ProfessionClazz);															//get this field obj
		
		if(obj instanceof VillagerProfession)
		{
			return ((VillagerProfession)obj);																//if Profession, return Profession
		}
		
		throw new Exception("Didn't find VillagerProfession for name: " + name);							//throw Exception at fail
	}
	
	
	
////////////
////METAL///
////////////
	
	public static final boolean addMetal(IMetal metal)
	{
		if(m_modClazz == null) try
		{
			m_modClazz = Class.forName("DradeDex.mods.ToBuyAndSell.ToBuyAndSell");
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
		
		try
		{
			// Finds a method whose only parameter is IMetal. Any reflection failure, an exception
			// thrown by the call, or a null result (its unboxing fails inside this try) gives
			// false.
			Method method = m_modClazz.getDeclaredMethod("addMetal", IMetal.class);
			return (Boolean) method.invoke(m_modClazz, metal);
		}
		catch(Exception e)
		{
			return false;
		}
	}
}
