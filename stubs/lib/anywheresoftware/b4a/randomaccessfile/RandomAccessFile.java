// Stand-in for the B4A RandomAccessFile library (outside code): objects stored at a file position.
// A record is [int length][byte compressed][bytes of java serialization, GZIP'd when compressed].
// B4A wrappers are stored as the object they hold; user types (public fields, not Serializable) are
// stored by class name and field values and rebuilt on reading.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    /**
     * The position after the written record is kept nowhere in this stub, unlike B4A's
     * RandomAccessFile, which moves CurrentPosition past the written object so that the next write
     * can start there.
     */
    public void WriteObject(Object value, boolean compress, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new Writer(compress ? new GZIPOutputStream(bytes) : bytes)) {
            out.writeObject(value);
        }
        byte[] data = bytes.toByteArray();
        file.seek(position);
        file.writeInt(data.length);
        file.writeByte(compress ? 1 : 0);
        file.write(data);
    }

    /**
     * Reading moves no kept position past the record in this stub, unlike B4A, where ReadObject
     * advances CurrentPosition to the start of the next object.
     */
    public Object ReadObject(long position) throws IOException {
        file.seek(position);
        int length = file.readInt();
        boolean compressed = file.readByte() != 0;
        byte[] data = new byte[length];
        file.readFully(data);
        InputStream in = new ByteArrayInputStream(data);
        try (ObjectInputStream reader = new Reader(compressed ? new GZIPInputStream(in) : in)) {
            return reader.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public void Flush() throws IOException {
        file.getFD().sync();
    }

    public void Close() throws IOException {
        file.close();
    }

    /** A user type's class name and public field values. */
    private static class UserType implements Serializable {
        private static final long serialVersionUID = 1L;
        String className;
        LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
    }

    private static class Writer extends ObjectOutputStream {
        Writer(OutputStream out) throws IOException {
            super(out);
            enableReplaceObject(true);
        }

        @Override
        protected Object replaceObject(Object obj) throws IOException {
            if (obj instanceof AbsObjectWrapper)
                return ((AbsObjectWrapper<?>) obj).getObject();
            if (obj instanceof Serializable || obj.getClass().isArray())
                return obj;
            UserType t = new UserType();
            t.className = obj.getClass().getName();
            try {
                for (Field f : obj.getClass().getFields())
                    if (!Modifier.isStatic(f.getModifiers()))
                        t.fields.put(f.getName(), f.get(obj));
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
            return t;
        }
    }

    private static class Reader extends ObjectInputStream {
        Reader(InputStream in) throws IOException {
            super(in);
            enableResolveObject(true);
        }

        @Override
        protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, RandomAccessFile.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }

        @Override
        protected Object resolveObject(Object obj) throws IOException {
            if (!(obj instanceof UserType))
                return obj;
            UserType t = (UserType) obj;
            try {
                Class<?> c = Class.forName(t.className, true, RandomAccessFile.class.getClassLoader());
                Constructor<?> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object o = ctor.newInstance();
                for (java.util.Map.Entry<String, Object> e : t.fields.entrySet())
                    c.getField(e.getKey()).set(o, e.getValue());
                return o;
            } catch (ReflectiveOperationException e) {
                throw new IOException("Can't rebuild " + t.className, e);
            }
        }
    }
}
