/*
 * Declares the client's HTTP endpoints for Retrofit, which builds the implementation at runtime.
 * Each method maps one verb and relative path to a request: @Path and @Query arguments fill the
 * URL, and @Body objects are serialized by the registered converter. Methods returning Call are
 * run by the caller through execute() or enqueue(), for example with a RequestCallback. Methods
 * returning Single need an RxJava 2 call adapter on the Retrofit instance. Several endpoints are
 * declared more than once, with different bodies or result types.
 */
package com.jalrabex.api;

import com.jalrabex.model.AdvertisementRedeemRequest;
import com.jalrabex.model.AdvertisementRedeemResponse;
import com.jalrabex.model.AdvertisingDataResponse;
import com.jalrabex.model.AllTimeTopResponse;
import com.jalrabex.model.AnswerChallengeRequest;
import com.jalrabex.model.AnswerRequest;
import com.jalrabex.model.ApiResponseWithToken;
import com.jalrabex.model.AppVersionResult;
import com.jalrabex.model.CategoriesResponse;
import com.jalrabex.model.ChallengeCreateRequest;
import com.jalrabex.model.ChallengeListResponse;
import com.jalrabex.model.ChallengeResponse;
import com.jalrabex.model.ChallengeResultResponse;
import com.jalrabex.model.FriendsCreateRequest;
import com.jalrabex.model.FriendsCreateResponse;
import com.jalrabex.model.FriendsResponse;
import com.jalrabex.model.FriendsSearchResultResponse;
import com.jalrabex.model.GameCancelRequest;
import com.jalrabex.model.GameResponse;
import com.jalrabex.model.GameResultResponse;
import com.jalrabex.model.GameStartRequest;
import com.jalrabex.model.GameStopRequest;
import com.jalrabex.model.GameUnlockRequest;
import com.jalrabex.model.InAppItem;
import com.jalrabex.model.LicenseItem;
import com.jalrabex.model.LoginFbRequest;
import com.jalrabex.model.LoginGoogleRequest;
import com.jalrabex.model.LoginRequest;
import com.jalrabex.model.MetaStateResponse;
import com.jalrabex.model.PublicUser;
import com.jalrabex.model.PurchaseRequest;
import com.jalrabex.model.RedeemOptionResponse;
import com.jalrabex.model.RedeemResponse;
import com.jalrabex.model.ResetPasswordRequest;
import com.jalrabex.model.SignUpRequest;
import com.jalrabex.model.SubscribeRequest;
import com.jalrabex.model.SubscribeResponse;
import com.jalrabex.model.TokenRequest;
import com.jalrabex.model.TournamentDetailsResponse;
import com.jalrabex.model.TournamentGameResponse;
import com.jalrabex.model.TournamentListResponse;
import com.jalrabex.model.TournamentRankingResponse;
import com.jalrabex.model.TournamentRankingsResponse;
import com.jalrabex.model.TransactionListResponse;
import com.jalrabex.model.User;

import io.reactivex.Single;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRequests {

    /**
     * The four getAuthToken overloads share one name, and Java picks among them at compile time
     * from the declared type of the body argument. That static type, not the object's runtime
     * class, decides whether auth/token, auth/login, auth/login/fb or auth/login/google is called.
     */
    @POST("auth/token")
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> getAuthToken(@Body TokenRequest body);

    /**
     * Sends exactly the same request as getAuthToken(TokenRequest) and returns the same Call type.
     * It only blocks if the caller uses execute() instead of enqueue(), and a Call instance can be
     * executed only once.
     */
    @POST("auth/token")
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> getAuthTokenSynchronous(@Body TokenRequest body);

    @POST("auth/login")
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> getAuthToken(@Body LoginRequest body);

    @POST("auth/login/fb")
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> getAuthToken(@Body LoginFbRequest body);

    @POST("auth/login/google")
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> getAuthToken(@Body LoginGoogleRequest body);

    /**
     * Registration is parsed into the same ApiResponseWithToken type as the login and token calls,
     * so one response handler type fits all of them.
     */
    @POST("auth/register")
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> signUp(@Body SignUpRequest body);

    /**
     * A DELETE with a body: Retrofit refuses @Body on a plain @DELETE, so hasBody is declared here.
     */
    @HTTP(method = "DELETE", path = "auth/logout", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<ApiResponseWithToken> logout(@Body TokenRequest body);

    @GET("user/profile")
    @Headers("Content-Type: application/json")
    Call<User> getProfile();

    /**
     * Reads and writes the same user/profile resource. The PATCH sends only what User.PatchUser
     * serializes, and the reply is parsed back into a full User.
     */
    @PATCH("user/profile")
    @Headers("Content-Type: application/json")
    Call<User> updateProfile(@Body User.PatchUser user);

    @GET("stats/transactions")
    @Headers("Content-Type: application/json")
    Call<TransactionListResponse> getTransactions();

    /**
     * The int is written into the URL as decimal text, e.g. game id abc and question 3 give
     * games/abc/question/3. A plain Single<T> fails with HttpException on a non-2xx status, so a
     * rejected answer arrives in onError rather than onSuccess.
     */
    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/question/{questionId}")
    Single<GameResponse> answerQuestion(@Path("gameId") String gameId, @Path("questionId") int questionId, @Body AnswerRequest answerRequest);

    /**
     * Wrapping the result in Response makes a non-2xx status still reach onSuccess, carrying its
     * code and error body. Only transport or parsing failures go to onError.
     */
    @GET("games/{gameId}/result")
    @Headers("Content-Type: application/json")
    Single<Response<GameResultResponse>> getGameResult(@Path("gameId") String gameId);

    /**
     * The boolean is sent as text, giving tournaments?includeRecentlyEnded=true or =false. Because
     * it is a primitive, the parameter is never omitted.
     */
    @GET("tournaments")
    @Headers("Content-Type: application/json")
    Single<Response<TournamentListResponse>> getAllTournaments(@Query("includeRecentlyEnded") boolean includeRecentlyEnded);

    @GET("tournaments/{tournamentUid}")
    @Headers("Content-Type: application/json")
    Single<Response<TournamentDetailsResponse>> getTournamentDetails(@Path("tournamentUid") String tournamentUid);

    /**
     * limit is an int, so it is always present in the URL; for 10 the request is
     * tournaments/{uid}/ranking/top?limit=10.
     */
    @GET("tournaments/{tournamentUid}/ranking/top")
    @Headers("Content-Type: application/json")
    Single<Response<TournamentRankingsResponse>> getTournamentRanking(@Path("tournamentUid") String tournamentUid, @Query("limit") int limit);

    @GET("tournaments/featured/ranking")
    @Headers("Content-Type: application/json")
    Single<Response<TournamentRankingsResponse>> getFeaturedTournamentRankings();

    /**
     * Same tournament path without /top, parsed into the single TournamentRankingResponse rather
     * than the TournamentRankingsResponse used by the other ranking calls.
     */
    @GET("tournaments/{tournamentUid}/ranking")
    @Headers("Content-Type: application/json")
    Single<Response<TournamentRankingResponse>> getUserTournamentRanking(@Path("tournamentUid") String tournamentUid);

    @GET("licenses")
    @Headers("Content-Type: application/json")
    Single<Response<List<LicenseItem>>> getCurrentLicenses();

    @POST("tournaments/{tournamentUid}")
    @Headers("Content-Type: application/json")
    Call<TournamentGameResponse> createTournamentGame(@Path("tournamentUid") String tournamentUid);

    @GET("games/{gameId}/question/{questionId}")
    @Headers("Content-Type: application/json")
    Single<GameResponse> getQuestion(@Path("gameId") String gameId, @Path("questionId") int questionId);

    /**
     * The int argument fills the {questionIndex} segment whatever its Java parameter name is,
     * because Retrofit matches placeholders by the annotation value.
     */
    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/question/{questionIndex}/redeemFiftyFiftyJoker")
    Call<GameResponse> redeem50Joker(@Path("gameId") String gameId, @Path("questionIndex") int questionId);

    /**
     * The extra question uses the fixed segment extra where an index would go, so each extra
     * variant here and below takes only the game id.
     */
    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/question/extra/redeemFiftyFiftyJoker")
    Call<GameResponse> redeem50JokerExtra(@Path("gameId") String gameId);

    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/question/extra/redeemExtraTimeJoker")
    Call<GameResponse> redeemTimeJokerExtra(@Path("gameId") String gameId);

    @GET("games/{gameId}/question/extra")
    @Headers("Content-Type: application/json")
    Single<GameResponse> getExtraQuestion(@Path("gameId") String gameId);

    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/question/extra")
    Single<GameResponse> answerExtraQuestion(@Path("gameId") String gameId, @Body AnswerRequest answerRequest);

    /**
     * games/{gameId} is patched by cancel, stop, start and unlock alike, so the server can tell
     * them apart only from the serialized body. The Call forms are deprecated beside Single forms
     * that send the same request.
     */
    @Deprecated
    @Headers("Content-Type: application/json")
    @PATCH("games/{gameId}")
    Call<GameResponse> cancelGame(@Path("gameId") String gameId, @Body GameCancelRequest body);

    @Headers("Content-Type: application/json")
    @PATCH("games/{gameId}")
    Single<GameResponse> cancelGameWithRX(@Path("gameId") String gameId, @Body GameCancelRequest body);

    @Headers("Content-Type: application/json")
    @PATCH("games/{gameId}")
    Single<GameResponse> stopGame(@Path("gameId") String gameId, @Body GameStopRequest body);

    @Headers("Content-Type: application/json")
    @PATCH("games/{gameId}")
    Single<GameResponse> startGame(@Path("gameId") String gameId, @Body GameStartRequest body);

    /**
     * minBundledVersion goes into the query string. Licence items and diamond items come from two
     * different roots, licenses and payments, but both parse into a List of InAppItem.
     */
    @GET("licenses/inapp/android")
    @Headers("Content-Type: application/json")
    Single<List<InAppItem>> getAvailableItems(@Query("minBundledVersion") int minBundledVersion);

    @GET("payments/inapp/android")
    @Headers("Content-Type: application/json")
    Single<List<InAppItem>> getAvailableDiamondItems(@Query("minBundledVersion") int minBundledVersion);

    /**
     * Call<Void> discards any response body, so success is judged by the status code alone.
     */
    @POST("licenses/inapp")
    @Headers("Content-Type: application/json")
    Call<Void> sendPurchaseToBackend(@Body PurchaseRequest body);

    @Deprecated
    @Headers("Content-Type: application/json")
    @PATCH("games/{gameId}")
    Call<GameResponse> unlockGame(@Path("gameId") String gameId, @Body GameUnlockRequest body);

    @Headers("Content-Type: application/json")
    @PATCH("games/{gameId}")
    Single<GameResponse> unlockGameWithRX(@Path("gameId") String gameId, @Body GameUnlockRequest body);

    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/question/{questionIndex}/redeemExtraTimeJoker")
    Call<GameResponse> redeemTimeJoker(@Path("gameId") String gameId, @Path("questionIndex") int questionId);

    @Headers("Content-Type: application/json")
    @POST("games/{gameId}/disableAutoClose")
    Single<GameResponse> disableAutoClose(@Path("gameId") String gameId);

    @GET("advertisements/redeem")
    @Headers("Content-Type: application/json")
    Call<AdvertisingDataResponse> getAdvertisingState();

    @POST("advertisements/redeem")
    @Headers("Content-Type: application/json")
    Call<AdvertisementRedeemResponse> sendAdRedeem(@Body AdvertisementRedeemRequest body);

    @GET("redeem/options")
    @Headers("Content-Type: application/json")
    Call<RedeemOptionResponse> getRedeemOptions();

    /**
     * The body is typed only as Object, so its JSON shape depends entirely on what the caller
     * passes. The redeemOptionId string alone selects the path.
     */
    @POST("redeem/transactions/{redeemOptionId}")
    @Headers("Content-Type: application/json")
    Call<RedeemResponse> redeem(@Path("redeemOptionId") String id, @Body Object data);

    @Headers("Content-Type: application/json")
    @POST("friends/request")
    Call<FriendsCreateResponse> createFriend(@Body FriendsCreateRequest friendsCreateRequest);

    /**
     * The trailing slash is kept when Retrofit resolves friends/ against the base URL, so the
     * request goes to friends/ and not friends.
     */
    @GET("friends/")
    @Headers("Content-Type: application/json")
    Call<FriendsResponse> getFriendsResults();

    @GET("friends/query")
    @Headers("Content-Type: application/json")
    Call<FriendsSearchResultResponse> getFriendsSearchResults(@Query("filter") String filter);

    @GET("friends/query")
    @Headers("Content-Type: application/json")
    Call<FriendsResponse> getFriends(@Query("filter") String filter);

    /**
     * Call<Object> has no typed model, so any JSON reply is parsed into generic maps and lists.
     */
    @DELETE("friends/{uid}")
    @Headers("Content-Type: application/json")
    Call<Object> deleteFriend(@Path("uid") String uid);

    /**
     * getMetaStateWithRX below repeats this exact request as a Single.
     */
    @GET("meta")
    @Headers("Content-Type: application/json")
    Call<MetaStateResponse> getMetaState();

    /**
     * No JSON Content-Type header here: Retrofit sets multipart/form-data with its own boundary,
     * which a fixed header would override. The image RequestBody carries its own media type, while
     * the String name part goes through the registered converter.
     */
    @Multipart
    @POST("user/profile/picture")
    Call<Void> updateProfilePicture(@Part("name") String name, @Part("image") RequestBody image);

    @POST("pushes/subscribe/android")
    @Headers("Content-Type: application/json")
    Call<SubscribeResponse> subscribeToPushNotifications(@Body SubscribeRequest request);

    /**
     * The since string is sent exactly as given, so its format is the caller's to match; null
     * omits the parameter.
     */
    @GET("referredUsers")
    @Headers("Content-Type: application/json")
    Call<List<PublicUser>> getReferredUsers(@Query("since") String since);

    /**
     * The int is always sent, e.g. versions/check/android?versionNumber=42.
     */
    @GET("versions/check/android")
    @Headers("Content-Type: application/json")
    Call<AppVersionResult> checkAppVersion(@Query("versionNumber") int versionNumber);

    /**
     * Like the other Call<Void> methods, only the status code tells whether the reset request was
     * accepted.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/requestreset")
    Call<Void> requestReset(@Body ResetPasswordRequest resetPasswordRequest);

    @Headers("Content-Type: application/json")
    @POST("challenges")
    Single<ChallengeResponse> createChallenge(@Body ChallengeCreateRequest challengeCreateRequest);

    @PATCH("challenges/{gameId}/answerrequest")
    @Headers("Content-Type: application/json")
    Call<ChallengeResponse> answerChallengeRequest(@Path("gameId") String gameId, @Body AnswerChallengeRequest answer);

    @GET("challenges/{gameId}/results")
    @Headers("Content-Type: application/json")
    Call<ChallengeResultResponse> getChallengeResults(@Path("gameId") String gameId);

    @GET("challenges")
    @Headers("Content-Type: application/json")
    Single<ChallengeListResponse> getChallenges();

    @GET("meta")
    @Headers("Content-Type: application/json")
    Single<MetaStateResponse> getMetaStateWithRX();

    @GET("rankings/top")
    @Headers("Content-Type: application/json")
    Single<AllTimeTopResponse> getTopPlayersAllTime();

    @GET("categories")
    @Headers("Content-Type: application/json")
    Call<CategoriesResponse> getCategories();

}
