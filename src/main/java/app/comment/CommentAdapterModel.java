package app.comment;

import java.util.List;

import app.model2.Comment;
import app.model2.NewsDetailData;

/**
 * The model side of the news detail list: the news item, its comments and the states rows show.
 */
public interface CommentAdapterModel {
    void setData(NewsDetailData data);

    /**
     * Adds a page of comments to the rows already shown.
     */
    void addComments(List<Comment> comments, boolean isFlag);

    void addComment(Comment comment);

    void updateComment(Comment comment, int position);

    /**
     * Finds the comment by id rather than by row position.
     */
    void updateCommentById(long id, Comment item);

    void setLoginState(boolean loggedIn, int position);

    void showBrandFavoriteResult(boolean isFlag);
}
