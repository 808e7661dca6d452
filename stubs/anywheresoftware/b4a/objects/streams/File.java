// Stand-in for the B4A Core library's File: static file helpers over java.io and the app's assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

/** Every member is static: the code calls them both as File.X and through Common.File. */
public class File {
    /** The pseudo folder that stands for the app's assets (read through the AssetManager). */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                openInput(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                String[] l = BA.applicationContext.getAssets().list(fileName);
                return l != null && l.length > 0;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).isDirectory();
    }

    /** The names in a folder; an uninitialized List when the folder cannot be read. */
    public static List ListFiles(String dir) {
        // The Core library gives a read-only list of the names, but here they go into an ArrayList
        // that Add can change.
        String[] names;
        if (ASSETS.equals(dir)) {
            try {
                names = BA.applicationContext.getAssets().list("");
            } catch (IOException e) {
                names = null;
            }
        } else {
            names = new java.io.File(dir).list();
        }
        List l = new List();
        if (names != null) {
            l.Initialize();
            l.getObject().addAll(Arrays.asList(names));
        }
        return l;
    }

    public static long Size(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = openInput(dir, fileName)) {
                long n = 0;
                byte[] buf = new byte[8192];
                for (int r; (r = in.read(buf)) > 0;)
                    n += r;
                return n;
            } catch (IOException e) {
                return 0;
            }
        }
        return new java.io.File(dir, fileName).length();
    }

    /** Opens a file for reading; dir may be the assets folder. */
    public static InputStream openInput(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    /**
     * The assets folder cannot be written in the Core library, but dir is not checked here, so the
     * assets name is taken as a relative folder on disk.
     */
    private static OutputStream openOutput(String dir, String fileName) throws IOException {
        return new FileOutputStream(new java.io.File(dir, fileName));
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = openInput(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0;)
                out.write(buf, 0, r);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = openOutput(dir, fileName)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The lines of a text file (UTF-8). */
    public static List ReadList(String dir, String fileName) throws IOException {
        ArrayList<Object> lines = new ArrayList<Object>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(openInput(dir, fileName),
                StandardCharsets.UTF_8))) {
            for (String s; (s = r.readLine()) != null;)
                lines.add(s);
        }
        List l = new List();
        l.setObject(lines);
        return l;
    }

    /** Reads a java.util.Properties file into a Map of Strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties p = new Properties();
        try (InputStream in = openInput(dir, fileName)) {
            p.load(in);
        }
        Map m = new Map();
        m.Initialize();
        for (String k : p.stringPropertyNames())
            m.Put(k, p.getProperty(k));
        return m;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (OutputStream out = openOutput(dir, fileName)) {
            p.store(out, null);
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget)
            throws IOException {
        try (InputStream in = openInput(dirSource, fileSource);
                OutputStream out = openOutput(dirTarget, fileTarget)) {
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0;)
                out.write(buf, 0, r);
        }
    }
}
