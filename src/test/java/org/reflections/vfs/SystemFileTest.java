/*
 * Checks that a SystemDir built over a temporary folder descends into subfolders and yields the
 * file inside as a SystemFile. The entry's name must be the bare file name, without the folder
 * path, and its stream must read back the written bytes. Only one entry is expected even though
 * the pkg folder exists, so folders themselves are not listed.
 */
package org.reflections.vfs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SystemFileTest {
    @Test
    void aSystemDirListsItsFilesAsSystemFilesThatReadTheFile(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("pkg"));
        Files.write(dir.resolve("pkg/A.class"), "bytes".getBytes(StandardCharsets.UTF_8));

        List<Vfs.File> files = new ArrayList<>();
        new SystemDir(dir.toFile()).getFiles().forEach(files::add);

        assertEquals(1, files.size());
        assertEquals(SystemFile.class, files.get(0).getClass());
        assertEquals("A.class", files.get(0).getName());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(files.get(0).openInputStream(), StandardCharsets.UTF_8))) {
            assertEquals("bytes", in.readLine());
        }
    }
}
