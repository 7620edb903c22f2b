/*
 * Checks that aapt, run on the project's manifest and resources, writes a text symbol list that
 * matches the constants in the compiled R class.
 */
package za.co.evvevex.evvevex;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptMakesTheProjectsR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start();
        // A nonzero exit code fails the test before R.txt is read.
        assertEquals(0, aapt.waitFor());
        Set<String> expected = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The %08x format pads to eight hex digits, so a value of 255 prints as
                // 0x000000ff.
                expected.add(String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null)));
            }
        }
        // Comparing sets ignores the line order and duplicate lines in R.txt.
        assertEquals(expected, new HashSet<>(Files.readAllLines(Paths.get("target/R.txt"))));
    }
}
