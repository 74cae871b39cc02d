package com.lormelia.scarryicescreammcpe.viewLormelia;

/**
 * A single shared instance. The callback ignores its argument and does nothing.
 */
public final class NoOpConsentInfoCallback implements com.google.android.ump.c.a {
  public static final NoOpConsentInfoCallback instance;

  static {
    instance = new NoOpConsentInfoCallback();
  }

  @Override
  public final void a(final com.google.android.ump.e e) {
  }
}
