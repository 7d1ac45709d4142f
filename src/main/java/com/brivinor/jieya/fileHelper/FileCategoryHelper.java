/*
 * Classifies files by extension, walks a directory tree for the wanted categories, and turns the
 * found files into a flat list of headers and file entries for the section adapters. scan produces
 * the input for sections. sections sorts a copy, so the caller's list keeps its order.
 */
package com.brivinor.jieya.fileHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileCategoryHelper {

    /** Values start at 1: DocFragment takes type 0 for all documents. */
    public enum FileCategory {
        Doc(1, "doc", "docx"), Xls(2, "xls", "xlsx"), Txt(3, "txt"), Ppt(4, "ppt", "pptx"), Pdf(5, "pdf"),
        Picture(6, "jpg", "jpeg", "png", "gif", "bmp", "webp");

        private final int value;
        private final List<String> extensions;

        /**
         * The extensions must be lower case, because getCategory lowercases file names before
         * matching.
         */
        FileCategory(int value, String... extensions) {
            this.value = value;
            this.extensions = Arrays.asList(extensions);
        }

        public int getValue() {
            return value;
        }
    }

    public static FileCategory getCategory(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        // Only the text after the last dot counts, e.g. "a.tar.PDF" gives "pdf". Names without a
        // dot, or with an unknown extension, give null.
        int dot = name.lastIndexOf('.');
        for (FileCategory category : FileCategory.values()) {
            if (dot >= 0 && category.extensions.contains(name.substring(dot + 1))) {
                return category;
            }
        }
        return null;
    }

    /** The files of the categories under dir; hidden folders are skipped. */
    public static List<File> scan(File dir, List<FileCategory> categories) {
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        // listFiles returns null for a folder that cannot be read, which ends the loop and yields
        // an empty list.
        for (int i = 0; children != null && i < children.length; i++) {
            // Only directories are tested for hidden; a hidden file of a wanted type still falls
            // through to the category check and is kept.
            if (children[i].isDirectory() && !children[i].isHidden()) {
                files.addAll(scan(children[i], categories));
            } else if (categories.contains(getCategory(children[i]))) {
                files.add(children[i]);
            }
        }
        return files;
    }

    /** Newest first, under a header by day of change, or by folder for albums. */
    public static List<FileInfoSection> sections(List<File> files, final boolean byFolder) {
        List<File> sorted = new ArrayList<>(files);
        Collections.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // With byFolder, full parent paths sort ascending first; within one folder, or for
                // every pair without byFolder, the later change time comes first.
                int folder = byFolder ? a.getParent().compareTo(b.getParent()) : 0;
                return folder != 0 ? folder : Long.compare(b.lastModified(), a.lastModified());
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<FileInfoSection> sections = new ArrayList<>();
        String last = null;
        for (File file : sorted) {
            String key = byFolder ? file.getParentFile().getName() : format.format(new Date(file.lastModified()));
            // A header is added only when the key changes, so equal keys must sit next to each
            // other. For example, days 02-06, 02-05, 02-05 give header, file, header, file, file.
            if (!key.equals(last)) {
                sections.add(new FileInfoSection(last = key));
            }
            sections.add(new FileInfoSection(file));
        }
        return sections;
    }
}
