package databinding;

/** The splash screen's view binding: the splash has no layout of its own, so it binds no views. */
public final class SplashBinding {
}
