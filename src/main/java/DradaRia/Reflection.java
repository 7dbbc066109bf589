/*
 * Resolves NMS and CraftBukkit classes for the running server version, taken from the package of
 * the server implementation's class, and opens declared fields and methods to reflective access.
 * Name lookups search only the instance's runtime class, so members inherited from a superclass
 * are not found.
 */
package DradaRia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;

public class Reflection {

	public static String getVersion() {
		// Takes the fourth dot-separated part: org.bukkit.craftbukkit.v1_12_R1.CraftServer gives
		// v1_12_R1.
		return Bukkit.getServer().getClass().getName().split("\\.")[3];
	}

	public static Class<?> getClass(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}

	public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
		return getClass("net.minecraft.server." + getVersion() + "." + name);
	}

	public static Class<?> getCraftClass(String name) throws ClassNotFoundException {
		return getClass("org.bukkit.craftbukkit." + getVersion() + "." + name);
	}

	public static Field getField(Field field) {
		field.setAccessible(true);
		return field;
	}

	public static Object getValue(Object instance, String name) throws ReflectiveOperationException {
		return getField(instance.getClass().getDeclaredField(name)).get(instance);
	}

	public static Method getMethod(Object instance, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
		Method method = instance.getClass().getDeclaredMethod(name, parameterTypes);
		method.setAccessible(true);
		return method;
	}
}
