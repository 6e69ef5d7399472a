package com.quabera.app.enotesclassiclite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A file picker dialog: lists the entries of a folder (a missing folder lists none), enters a
 * folder when it is tapped, goes up through "..", and hands a tapped file to the listeners on
 * the UI thread.
 */
public class FileDialog {
	private static final String PARENT_DIR = "..";
	private final Activity activity;
	private final List<FileSelectedListener> listeners = new ArrayList<FileSelectedListener>();
	private File currentPath;
	private String[] fileList;

	public interface FileSelectedListener {
		void fileSelected(File file);
	}

	public FileDialog(Activity activity, File path) {
		this.activity = activity;
		loadFileList(path);
	}

	public void addFileListener(FileSelectedListener listener) {
		listeners.add(listener);
	}

	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(currentPath.getPath());
		builder.setItems(fileList, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String name = fileList[which];
				File chosen = name.equals(PARENT_DIR) ? currentPath.getParentFile() : new File(currentPath, name);
				if (name.equals(PARENT_DIR) || chosen.isDirectory()) {
					loadFileList(chosen);
					dialog.dismiss();
					showDialog();
				} else {
					for (FileSelectedListener listener : listeners) listener.fileSelected(chosen);
				}
			}
		});
		builder.create().show();
	}

	private void loadFileList(File path) {
		currentPath = path;
		List<String> names = new ArrayList<String>();
		if (path.getParentFile() != null) names.add(PARENT_DIR);
		String[] entries = path.list();
		if (entries != null) {
			Arrays.sort(entries);
			names.addAll(Arrays.asList(entries));
		}
		fileList = names.toArray(new String[0]);
	}
}
