/*
 * Rewrites, in place, each .class file under the directory given as the first argument whose bytes
 * contain "android/support/", swapping old names for the ones in MAP. main walks the tree and
 * picks the files. rewrite copies a class file entry by entry and changes only the constant pool's
 * text entries, passing each through map, which applies every MAP pair in order. The pool keeps
 * its entry count, so indexes into it stay valid.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Points the old support-library names in served classes (SmartRefreshLayout's kernel is built against them) at
 * their androidx names, as Gradle's jetifier does: rewrites the class files' constant pools in place.
 * Run: java build/Jetify.java DIR
 */
public class Jetify {
    /**
     * Order matters: full class names come before the package prefixes that contain them. If
     * "android/support/v4/view/ViewPager" came after "android/support/v4/view/", it would become
     * "androidx/core/view/ViewPager". No new name contains "android/support/", so a later pair
     * never matches text an earlier pair wrote.
     */
    private static final String[][] MAP = {
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // Casting the stream's iterator to Iterable lets a plain loop run over it, so an
            // IOException from reading or writing leaves main directly instead of having to pass
            // through a lambda.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(file);
                // ISO-8859-1 turns each byte into exactly one char, so the ASCII bytes of the name
                // show up as text; files without it are never rewritten.
                if (new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    Files.write(file, rewrite(in));
                }
            }
        }
    }

    private static byte[] rewrite(byte[] classFile) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(classFile));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(classFile.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then the minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count - 1; slot 0 is unused.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Class file text entries use the same modified UTF-8 with a two-byte length as
                // DataInput, so readUTF and writeUTF re-encode them. A renamed entry may change
                // length.
                case 1 -> out.writeUTF(map(in.readUTF()));
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    // Long and double entries take two slots, so the index skips one.
                    i++;
                }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to it by index, not byte offset, so it is copied
        // unchanged.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    private static String map(String s) {
        for (String[] pair : MAP) {
            s = s.replace(pair[0], pair[1]);
        }
        return s;
    }
}
