/*
 * Looks up classes, fields, methods and no-argument constructors by reflection and wraps them so
 * callers never handle checked exceptions: any lookup or call failure comes back as a
 * RuntimeException. Class names may hold {cb} and {nms}, which getRefClass replaces with the
 * running server's package and its net.minecraft.server twin. Field and method handles start with
 * a null target; of(target) gives a copy bound to an instance, which get, set or call then use.
 */
package com.veldevex.individualmessages;

import java.lang.reflect.*;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;

public class ReflectionUtils {
	/**
	 * Computed when the class loads, so Bukkit.getServer() must already work; a package of
	 * org.bukkit.craftbukkit.v1_7_R4 gives net.minecraft.server.v1_7_R4 below.
	 */
	private static final String cb = Bukkit.getServer().getClass().getPackage().getName();
	private static final String nms = cb.replace("org.bukkit.craftbukkit", "net.minecraft.server");

	// Static fields can't throw checked exceptions
	private static <T> T unchecked(Callable<T> action) {
		try {
			return action.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static RefClass getRefClass(String... names) {
		for (String name : names) {
			try {
				// Names are tried in order and the first that loads wins; with no names, or none
				// found, the loop falls through to the throw.
				return new RefClass(Class.forName(name.replace("{cb}", cb).replace("{nms}", nms)));
			} catch (ClassNotFoundException e) {
				// try the next name
			}
		}
		throw new RuntimeException("No class of " + Arrays.toString(names));
	}

	public interface RefConstructor {
		Object create();
	}

	public static class RefClass {
		private final Class<?> clazz;

		RefClass(Class<?> clazz) {
			this.clazz = clazz;
		}

		public RefField getField(String name) {
			// Finds fields of any access declared on this class, not inherited ones; setAccessible
			// opens private fields.
			Field field = unchecked(() -> clazz.getDeclaredField(name));
			field.setAccessible(true);
			return new RefField(field, null);
		}

		public RefMethod getMethod(String name) {
			// Only public methods with no parameters, inherited ones included.
			return unchecked(() -> new RefMethod(clazz.getMethod(name), null));
		}

		public RefMethod findMethod(RefClass type) {
			for (Method method : clazz.getMethods()) {
				// The single parameter must be exactly that class, not a subtype; getMethods has
				// no fixed order, so with several matches any may be returned.
				if (Arrays.equals(method.getParameterTypes(), new Class<?>[] { type.clazz })) return new RefMethod(method, null);
			}
			throw new RuntimeException("No method takes " + type.clazz);
		}

		public RefConstructor getConstructor() {
			Constructor<?> constructor = unchecked(clazz::getConstructor);
			// Looked up once, while each create() builds a new instance.
			return () -> unchecked(constructor::newInstance);
		}
	}

	public static class RefField {
		private final Field field;
		private final Object target;

		RefField(Field field, Object target) {
			this.field = field;
			this.target = target;
		}

		/**
		 * Returns a bound copy and leaves this handle's target as it was.
		 */
		public RefField of(Object target) {
			return new RefField(field, target);
		}

		public Object get() {
			return unchecked(() -> field.get(target));
		}

		public void set(Object value) {
			// Returns null only so the lambda fits Callable.
			unchecked(() -> { field.set(target, value); return null; });
		}
	}

	public static class RefMethod {
		private final Method method;
		private final Object target;

		RefMethod(Method method, Object target) {
			this.method = method;
			this.target = target;
		}

		public RefMethod of(Object target) {
			return new RefMethod(method, target);
		}

		public Object call(Object... args) {
			return unchecked(() -> method.invoke(target, args));
		}
	}
}
