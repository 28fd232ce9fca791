package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's FREExtension: what the runtime loads, initializes and disposes. */
public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
