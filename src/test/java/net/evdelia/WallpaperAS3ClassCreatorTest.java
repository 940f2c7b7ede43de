/*
 * Tests a command-line tool by running it in a separate JVM inside a temporary "nature" folder,
 * then checking which ".as" files it wrote there; each test calls run once, then reads the folder.
 */
package net.evdelia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WallpaperAS3ClassCreatorTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	// Runs the tool in a child process whose working directory is a new folder "nature" holding the given files.
	private File run(String... names) throws Exception {
		File dir = temp.newFolder("nature");
		for (String name : names) {
			new File(dir, name).createNewFile();
		}
		// Uses the tool class's own class location as the child's classpath, so the child loads
		// the same compiled classes as the test.
		String classpath = new File(WallpaperAS3ClassCreator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classpath, WallpaperAS3ClassCreator.class.getName())
				.directory(dir).inheritIO().start();
		// Blocks until the child exits; any nonzero exit code fails the test before files are
		// read.
		assertEquals(0, process.waitFor());
		return dir;
	}

	@Test
	public void writesAClassPerImageAndTheInclude() throws Exception {
		File dir = run("forest.gif", "sunset.jpg", "notes.txt");
		for (String image : new String[] {"forest.gif", "sunset.jpg"}) {
			// Cuts at the first dot, so "forest.gif" gives "forest".
			String name = image.substring(0, image.indexOf('.'));
			String as = Files.readString(new File(dir, name + ".as").toPath());
			assertTrue(as, as.startsWith("package net.evdelia.generated.wallpaper.assets.nature\n"));
			assertTrue(as, as.contains("\tpublic class " + name + "\n"));
			assertTrue(as, as.contains("[Embed(source=\"" + image + "\")]"));
		}
		assertFalse(new File(dir, "notes.as").exists());
		String include = Files.readString(new File(dir, "include.as").toPath());
		// Both orders pass, since the tool's listing order isn't assumed.
		assertTrue(include, include.equals("var nature:Array = [forest,sunset];") || include.equals("var nature:Array = [sunset,forest];"));
	}

	@Test
	public void writesNothingWithoutImages() throws Exception {
		File dir = run("notes.txt");
		// No image means not even "include.as" is written.
		assertArrayEquals(new String[] {"notes.txt"}, dir.list());
	}
}
