// Stand-in for RongCloud IM's UserInfo (io.rong.imlib.model.UserInfo): a chat user's id, name and
// avatar, as a UserInfoProvider answers it; no conversation here reads it (see RongIM).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
