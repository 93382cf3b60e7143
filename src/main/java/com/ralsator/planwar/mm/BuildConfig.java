package com.ralsator.planwar.mm;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
