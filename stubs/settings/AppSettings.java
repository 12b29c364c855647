package settings;

import sharing.ShareHelper;

/** Plain stand-in for a settings singleton that holds the shared ShareHelper (none set). */
public class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public ShareHelper shareHelper;
}
