// Stand-in for androidx.emoji2:emoji2-bundled (not served): an EmojiCompat config whose loader has no
// bundled emoji font to load, so EmojiCompat reports a failed load and text shows the system emoji.
package androidx.emoji2.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(@NonNull Context context) {
        super(new EmojiCompat.MetadataRepoLoader() {
            @Override
            public void load(@NonNull EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
                loaderCallback.onFailed(new IllegalStateException("no bundled emoji font"));
            }
        });
    }
}
