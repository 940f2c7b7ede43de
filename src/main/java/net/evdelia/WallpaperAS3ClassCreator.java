/*
 * Turns each GIF or JPG in the working directory into an ActionScript class file that embeds it,
 * then writes include.as listing them all. The directory name, found once, fills the package and
 * array name. Each image name fills the template and joins a running array literal, which is
 * closed and written last.
 */
package net.evdelia;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WallpaperAS3ClassCreator {

	/**
	 * Each placeholder is replaced literally, once per image, in main.
	 */
	private static String template = "package net.evdelia.generated.wallpaper.assets.${folder}\n" +
            "{\n" +
            "\timport flash.display.Shape;\n" +
            "\timport net.evdelia.generated.wallpaper.drawStamp;\n" +
            "\t\n" +
            "\tpublic class ${filename}\n" +
            "\t{\n" +
            "\t\t[Embed(source=\"${image}\")]\n" +
            "\t\tstatic private const Img:Class;\n" +
            "\t\t\n" +
            "\t\tstatic public function create(width:int, height:int, round:int = 0):Shape {\n" +
            "\t\t\treturn drawStamp(width, height, new Img, round);\n" +
            "\t\t}\n" +
            "\t}\n" +
            "}";
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) throws IOException {
		FileFilter filter = new FileFilter() {

			@Override
			public boolean accept(File pathname) {
				return pathname.isFile() && (pathname.getName().endsWith(".gif") || pathname.getName().endsWith(".jpg"));
			}
		};

		String parent = null;
		String include = "";

		File currDir = new File(".");
		for (File file : currDir.listFiles(filter)) {
			// Strips only the last extension, so "sky.day.jpg" gives "sky.day".
			String filename = file.getName().substring(0, file.getName().lastIndexOf("."));
			if (parent == null) {
				// The package and array name come from the name of the current directory, taken
				// once from the first matching file, after the platform's last separator.
				parent = file.getParentFile().getCanonicalPath();
				parent = parent.substring(parent.lastIndexOf(File.separator) + 1);

				include += "var " + parent + ":Array = [";
			}

			// The name is added before writing, so it stays listed even if its class file fails to
			// write.
			include += filename + ",";
			try (FileWriter writer = new FileWriter(filename + ".as")) {
				writer.write(template.replace("${folder}", parent).replace("${filename}", filename).replace("${image}", file.getName()));
			} catch (IOException ex) {
				Logger.getLogger(WallpaperAS3ClassCreator.class.getName()).log(Level.SEVERE, null, ex);
			}
		}

		// Empty only when no image matched, so include.as is then not written.
		if (include.length() > 0) {
			// Drops the trailing comma, so "[a,b," becomes "[a,b" before "];" closes it.
			include = include.substring(0, include.length() - 1);
			include += "];";

			try (FileWriter writer = new FileWriter("include.as")) {
				writer.write(include);
			}
		}
	}
}
