/*
 * Sorts files for EffectDialogs by the panel's current sortOrder: by last-modified time or
 * lowercased name, ascending or descending, with unknown orders falling back to newest first.
 */
package com.seldetra.photoeditorultimatefree;

import java.io.File;
import java.util.Comparator;

final class FileSortComparator implements Comparator<Object> {
	private EffectDialogs panel;

	FileSortComparator(EffectDialogs panel) {
		this.panel = panel;
	}
	
	@Override
	public final int compare(Object o1, Object o2) {
		File file1 = (File)o1;
		File file2 = (File)o2;
		if (panel.sortOrder.equals("dateasc")) {
			return String.valueOf(file1.lastModified()).compareTo(String.valueOf(file2.lastModified()));
		} else if (panel.sortOrder.equals("datedesc")) {
			// Descending orders swap the two arguments rather than negating the result.
			return String.valueOf(file2.lastModified()).compareTo(String.valueOf(file1.lastModified()));
		} else if (panel.sortOrder.equals("nameasc")) {
			return String.valueOf(file1.getName().toLowerCase()).compareTo(String.valueOf(file2.getName().toLowerCase()));
		} else if (panel.sortOrder.equals("namedesc")) {
			return String.valueOf(file2.getName().toLowerCase()).compareTo(String.valueOf(file1.getName().toLowerCase()));
		} else {
			// Any other sortOrder value uses the same comparison as datedesc.
			return String.valueOf(file2.lastModified()).compareTo(String.valueOf(file1.lastModified()));
		}
	}
}
