// Stands in for the Crashlytics crash-reporting kit: a plain stand-in that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
