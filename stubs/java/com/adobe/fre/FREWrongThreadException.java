package com.adobe.fre;

/** Stand-in for the Adobe AIR runtime's FREWrongThreadException: a call from a thread other than the runtime's. */
public class FREWrongThreadException extends Exception {
}
