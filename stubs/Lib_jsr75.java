// Stand-in for the outside file library Lib_jsr75, written from how smilegenerator.java uses it.
// It lists and writes through JSR-75's FileConnection.
import java.io.OutputStream;
import java.util.Enumeration;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public class Lib_jsr75 {

// The file system's roots, each followed by '|'.
public static String get_roots() {
return list(FileSystemRegistry.listRoots());
}

// The folders in file:///path, each followed by '|'; "" when there are none or it can't be read.
public static String get_dirs(String path) {
try {
FileConnection fc=(FileConnection)Connector.open("file:///"+path,Connector.READ);
try {
return list(fc.list());
} finally {
fc.close();
}
} catch (Exception e) {
return "";
}
}

static String list(Enumeration e) {
String s="";
while (e.hasMoreElements()) {
String name=(String)e.nextElement();
if (name.endsWith("/")) {
s=s+name+"|";
}
}
return s;
}

// Writes data to file:///path, creating or replacing it: 1, or -1 when it could not be written.
static int write(String path,byte[] data) {
try {
FileConnection fc=(FileConnection)Connector.open("file:///"+path,Connector.READ_WRITE);
try {
if (fc.exists()) {
fc.truncate(0);
} else {
fc.create();
}
OutputStream out=fc.openOutputStream();
out.write(data);
out.close();
} finally {
fc.close();
}
return 1;
} catch (Exception e) {
return -1;
}
}

}
