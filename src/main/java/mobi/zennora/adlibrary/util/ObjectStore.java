/*
 * Stores one object per file using Java serialization. saveObject writes an object to a path and
 * reports success. Of the two loadObject overloads, the String form resolves the path and
 * delegates to the File form. Failures print a stack trace and give false or null rather than
 * throwing, and callers must cast the loaded Object themselves.
 */
package mobi.zennora.adlibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ObjectStore
{
    /**
     * 保存信息如果成功返回true，失败false
     */
    public static boolean saveObject(Object object, String filePathAndName) {
        ObjectOutputStream oos = null;
        File objFile = null;
        FileOutputStream fos = null;

        boolean re = false;

        // A null object, or a path made only of whitespace, is rejected before the file system is
        // touched.
        if (object == null || StringUtils.isBlank(filePathAndName)) {
            return re;
        }

        try {
            objFile = new File(filePathAndName);
            // An existing file is deleted before writing; for a missing one, the parent
            // directories are created first.
            if (objFile.exists()) {
                objFile.delete();
            } else {
                FileUtils.createParentDirs(filePathAndName);
            }

            fos = new FileOutputStream(filePathAndName);
            oos = new ObjectOutputStream(fos);
            // The object graph must be Serializable; if not, writeObject throws an IOException and
            // false is returned.
            oos.writeObject(object);
            oos.flush();
            re = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return re;
    }

    /**
     * 加载文件；如果失败返回null
     */
    public static Object loadObject(String filepathandname) {
        // Unlike saveObject, this rejects only null or empty paths; a whitespace path goes on to
        // the file checks.
        if (filepathandname == null || filepathandname.equals("")) {
            return null;
        }

        File f = new File(filepathandname);
        if (!f.exists()) {
            // The File returned by FileUtils.createParentDirs replaces f, and the File overload
            // returns null unless it names an existing file.
            f = FileUtils.createParentDirs(filepathandname);
        }

        return loadObject(f);
    }

    public static Object loadObject(File objFile) {
        Object re = null;

        if (objFile == null || !objFile.exists()) {
            return re;
        }

        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(objFile);
            ois = new ObjectInputStream(fis);
            // An empty or truncated file makes the stream constructor or readObject throw, and
            // null is returned.
            re = ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return re;
    }
}
