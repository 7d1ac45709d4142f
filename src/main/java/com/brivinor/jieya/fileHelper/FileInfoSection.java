/*
 * Entry for the section adapters: either a header carrying text, or an item wrapping one file.
 */
package com.brivinor.jieya.fileHelper;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.File;

public class FileInfoSection extends SectionEntity<File> {

    public FileInfoSection(String header) {
        super(true, header);
    }

    public FileInfoSection(File file) {
        super(file);
    }
}
