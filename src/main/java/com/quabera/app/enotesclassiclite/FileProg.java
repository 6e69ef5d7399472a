package com.quabera.app.enotesclassiclite;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

/**
 * Writes about size KB of random words to <external storage>/Notes/<title>.txt. A file that
 * cannot be written is left out; the caller checks for it.
 */
public class FileProg {

	public FileProg(String title, int size) {
		File dir = new File(Environment.getExternalStorageDirectory() + "/Notes");
		dir.mkdirs();
		Random rand = new Random();
		StringBuilder text = new StringBuilder();
		while (text.length() < size * 1024) {
			int length = 1 + rand.nextInt(9);
			for (int x = 0; x < length; x++) text.append((char) ('a' + rand.nextInt(26)));
			text.append(rand.nextInt(12) == 0 ? '\n' : ' ');
		}
		text.setLength(size * 1024);
		try {
			FileWriter writer = new FileWriter(new File(dir, title + ".txt"));
			try {
				writer.write(text.toString());
			} finally {
				writer.close();
			}
		} catch (IOException e) {
		}
	}
}
