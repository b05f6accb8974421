/*
 * Stand-in for the EasyNDK bridge between the game's native code and Java. There is no native
 * side here: a message to native code is printed and kept in sentToNative, and callFromNative
 * does what native code does when it calls Java.
 */
package com.easyndk.classes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AndroidNDKHelper {

	/** A message that Java sent to native code. */
	public static class Message {
		public final String name;
		public final JSONObject params;

		Message(String name, JSONObject params) {
			this.name = name;
			this.params = params;
		}

		@Override
		public String toString() {
			return name + " " + params;
		}
	}

	/** What Java sent to native code, oldest first; the native side reads and clears it. */
	public static final List<Message> sentToNative = Collections.synchronizedList(new ArrayList<Message>());

	private static final Map<String, Object> receivers = new HashMap<String, Object>();

	public static void AddNDKReceiver(Object receiver, String groupName) {
		receivers.put(groupName, receiver);
	}

	public static void SendMessageWithParameters(String name, JSONObject params) {
		Message message = new Message(name, params);
		System.out.println("to native code: " + message);
		sentToNative.add(message);
	}

	/** Native code calling the public method of that name, with params, on the group's receiver. */
	public static void callFromNative(String groupName, String methodName, JSONObject params) throws Exception {
		Object receiver = receivers.get(groupName);
		if (receiver == null) {
			throw new IllegalStateException("no receiver registered as " + groupName);
		}
		try {
			receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, params);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}
}
