/*
 * Wraps a single userFavoritesId string, serialized under the identical JSON key, with no
 * validation.
 */
package app.balance.request;

public class FavoriteRequest {
    @json.JsonKey("userFavoritesId")
    private String userFavoritesId;

    public String getUserFavoritesId() {
        return userFavoritesId;
    }

    public void setUserFavoritesId(String userFavoritesId) {
        this.userFavoritesId = userFavoritesId;
    }
}
