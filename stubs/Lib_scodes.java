// Stand-in for the outside key-code library Lib_scodes, written from how smilegenerator.java uses it.
public class Lib_scodes {

public static String get_platform() {
return System.getProperty("microedition.platform");
}

// The soft-key codes that most phones send, MicroEmulator's among them.
public static int get_leftsoftkeycode() {
return -6;
}

public static int get_rightsoftkeycode() {
return -7;
}

}
