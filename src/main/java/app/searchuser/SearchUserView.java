/*
 * Single-method view contract: the presenter hands it one SearchUserEntity to show.
 */
package app.searchuser;

import com.chat.uikit.search.SearchUserEntity;

/**
 * The user search screen as its presenter sees it.
 */
public interface SearchUserView {
    void showUser(SearchUserEntity entity);
}
