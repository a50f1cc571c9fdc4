/* Stand-in for Matisse (com.zhihu.matisse): the settings of the current pick, handed from
   SelectionCreator to MatisseActivity. */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.EnumSet;
import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec sCurrent = new SelectionSpec();

    public Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    public boolean countable;
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public ImageEngine imageEngine;

    public static SelectionSpec getInstance() {
        return sCurrent;
    }

    public static SelectionSpec newInstance() {
        sCurrent = new SelectionSpec();
        return sCurrent;
    }
}
