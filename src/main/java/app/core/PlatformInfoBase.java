package app.core;

/** The parameters a ResultBase is made with (ResultState's are typed PlatformInfo); no caller reads a member. */
public abstract class PlatformInfoBase {
}
