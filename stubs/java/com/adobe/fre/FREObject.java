package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREObject (AIR is served by no registry): called members only.
 * It holds one ActionScript value; reading it as another type throws, as AIR does.
 */
public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	/**
	 * None of these checks the thread, whereas AIR throws off its own thread.
	 */
	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() {
		return as(String.class);
	}

	public boolean getAsBool() {
		return as(Boolean.class);
	}

	public int getAsInt() {
		return as(Integer.class);
	}

	public double getAsDouble() {
		return as(Number.class).doubleValue();
	}

	private <T> T as(Class<T> type) {
		if (!type.isInstance(value))
			throw new IllegalStateException("type mismatch: " + value + " is not a " + type.getSimpleName());
		return type.cast(value);
	}

	/** Host side: the value, as the host prints it. */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
