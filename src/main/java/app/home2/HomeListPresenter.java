/*
 * Loads the home screen's sections (brands, news, collectible items, banners, boards, syvevio
 * content and today's raffles) through NetworkManager, and sends board like and news alarm
 * toggles. Each load method enqueues one request whose response listener passes the ResponseModel
 * to a static handle method. That method checks the error flag, binds the JSON to a typed list
 * with Jackson, and posts a publish method to the activity's UI thread, which hands the list to
 * the adapter models and, for most sections, to the DataCallback view. Failures reported through
 * the result listener go to static log methods. Banners are the only section result kept between
 * calls, so a failed banner load can re-send the previous list.
 */
package app.home2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import callbacks2.BannerAdapterModel;
import callbacks2.BannerAdapterView;
import callbacks2.HomeAdapterModel;
import callbacks2.HomeAdapterView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.JsonHelper;
import app.model2.Brand;
import app.model2.CollectibleItem;
import app.model2.Content;
import app.model2.News;
import app.model2.RaffleEntry;
import app.model2.TalkItem;
import model.Banner;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Each load call fires one home-screen request and records the latest activity; the send
 * calls for likes and alarms use that stored activity, so they assume a load call has
 * already set it.
 */
public final class HomeListPresenter implements SignInCallback
{
    /**
     * Receives published sections on the UI thread, plus the outcome of like and alarm toggles.
     */
    private final DataCallback view;
    private final BannerAdapterView bannerAdapterView;
    /**
     * Filled only after a successful banner load; the failure path updates the view alone.
     */
    private final BannerAdapterModel bannerAdapterModel;
    private final HomeAdapterView homeAdapterView;
    /**
     * Gets the published list of every section except banners; raffle lists also carry the
     * visibility flag.
     */
    private final HomeAdapterModel homeAdapterModel;
    /**
     * Set by most load calls and read later by the like and alarm calls; null until the
     * first of those callbacks runs.
     */
    private Activity activity;

    /**
     * Last banner list built from a successful response, in shuffled order. Each success replaces
     * it rather than appending to it, and a failed load re-sends whatever it holds.
     */
    private List<Banner> banners;
    private final int newsLimit, syvevioLimit, itemLimit, boardLimit;

    public HomeListPresenter(
            @NonNull DataCallback view,
            @NonNull BannerAdapterView bannerAdapterView,
            @NonNull BannerAdapterModel bannerAdapterModel,
            @NonNull HomeAdapterView homeAdapterView,
            @NonNull HomeAdapterModel homeAdapterModel
    ) {
        this.view = view;
        this.bannerAdapterView = bannerAdapterView;
        this.bannerAdapterModel = bannerAdapterModel;
        this.homeAdapterView = homeAdapterView;
        this.homeAdapterModel = homeAdapterModel;

        // Starts empty, so a failure before any successful banner load sends an empty list to the
        // view rather than null.
        this.banners = new ArrayList<>();

        // Page sizes sent as "limit" for news, syvevio, item and board requests; each request
        // always starts at offset 0.
        this.newsLimit = 10;
        this.syvevioLimit = 10;
        this.itemLimit = 4;
        this.boardLimit = 2;
    }

    /**
     * Sends BOARD_LIKE when the item is not yet liked and BOARD_UNLIKE otherwise, with the item id
     * as the only parameter. The item itself is not changed here. The view hears
     * onBoardLikeToggled on the UI thread only when the response has no error flag. Inside the
     * listener, activity is the field, read when the response arrives, so it is whichever activity
     * the latest storing load call set by then.
     */
    @Override
    public void toggleBoardLike(@NonNull TalkItem item) {
        NetworkManager.getInstance().enqueueFull(this.activity,  !item.isLiked() ? ApiEndpoint.BOARD_LIKE : ApiEndpoint.BOARD_UNLIKE, Utils.mapOfStrings("id", item.getId()), null, new ApiCallback().setResponseListener(model -> {
                    if (!model.isError()) {
                        activity.runOnUiThread(() -> view.onBoardLikeToggled(item));
                    }
                })
                .setResultListener(resultModel -> {
                    // Logs the status code and, when a response body was parsed, its message;
                    // without one the literal text null is logged.
                    ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
                    Log.e("ERROR", "[" + this.getClass().getName() + "] api_articles_board_like : " + resultModel.getStatusCode() + ", error: " + (responseModel != null ? responseModel.getMessage() : "null"));
                }));
    }

    /**
     * Asks for best brands from offset 0 without sending a limit; the cut to ten happens in
     * handleBrandList, after shuffling.
     */
    @Override
    public void loadBrands(@NonNull Activity activity) {
        this.activity = activity;
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BRAND_LIST, Utils.mapOfValues("isBest", true, "type", 0, "offset", 0), new ApiCallback().setResponseListener(model -> handleBrandList(activity, this, model)).setResultListener(result -> logBrandError(this, result)));
    }

    /**
     * Requests the first newsLimit (10) news rows ordered by modified, with the category and
     * brandIds fields sent as empty strings.
     */
    @Override
    public void loadNews(@NonNull Activity activity) {
        this.activity = activity;
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_LIST
                , Utils.mapOfValues("order", "modified", "category", "", "brandIds", "", "offset", 0, "limit", this.newsLimit)
                , new ApiCallback().setResponseListener(model -> handleNewsList(activity, this, model)).setResultListener(result -> logNewsError(this, result)));
    }

    /**
     * Asks for the first itemLimit (4) collectible items. handleUserItemList filters the parsed
     * items before anything is published.
     */
    @Override
    public void loadUserItems(@NonNull Activity activity) {
        // Unlike the other load calls this one does not store the activity.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.ITEM_V3
                , Utils.mapOfValues("limit", this.itemLimit, "offset", 0),
                new ApiCallback().setResponseListener(model -> handleUserItemList(activity, this, model)).setResultListener(result -> logUserItemsError(this, result)));
    }

    @Override
    public void loadBanners(@NonNull Activity activity) {
        this.activity = activity;

        // Sends an empty parameter map. Unlike every other load, its failure path also updates the
        // view, through logBannerError.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BANNER_LIST, Utils.mapOfValues(),
                new ApiCallback().setResponseListener(model -> handleBannerList(this, activity, model)).setResultListener(result -> logBannerError(activity, this, result)));
    }

    @Override
    public void loadBoards(@NonNull Activity activity) {
        // Requests the first boardLimit (2) board rows.
        this.activity = activity;

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOARD_LIST_V3, Utils.mapOfValues("offset", 0, "limit", this.boardLimit),
                new ApiCallback().setResponseListener(model -> handleBoardList(activity, this, model)).setResultListener(result -> logBoardListError(this, result)));
    }

    @Override
    public void loadSyvevio(@NonNull Activity activity) {
        // Requests the first syvevioLimit (10) rows, with brandId sent as an empty string.
        this.activity = activity;

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.SYVEVIO_LIST, Utils.mapOfValues("brandId", "", "offset", 0, "limit", this.syvevioLimit),
                new ApiCallback().setResponseListener(model -> handleSyvevioList(activity, this, model)).setResultListener(result -> logSyvevioError(this, result)));
    }

    /**
     * Sends no parameters and does not store the activity. The visibility flag is not sent to the
     * server; it is carried through to publishRaffleItems, which hands it to both the view and the
     * adapter model.
     */
    @Override
    public void loadRaffles(@NonNull Activity activity, boolean visibility) {
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.TODAY_RAFFLE_LIST
                , null
                , new ApiCallback().setResponseListener(model -> handleRaffleList(activity, this, visibility, model)).setResultListener(result -> logRaffleItemsError(this, result)));
    }

    /**
     * Picks NEWS_ALARM when the item has no alarm yet and NEWS_REMOVE_ALARM otherwise. Only a
     * response without the error flag flips the item's own alarm state, so after a failure the
     * item keeps its old state. path is passed to the view untouched.
     */
    @Override
    public void toggleNewsAlarm(@NonNull News item, @NonNull String path) {
        NetworkManager.getInstance().enqueueFull(
                this.activity,
                !item.isMyAlarm() ? ApiEndpoint.NEWS_ALARM : ApiEndpoint.NEWS_REMOVE_ALARM,
                Utils.mapOfStrings("id", item.getId()),
                null,
                new ApiCallback().setResponseListener(model -> {
                    if (!model.isError()) {
                        // The item is toggled before the view callback, so the view sees the new
                        // alarm state.
                        activity.runOnUiThread(() -> {
                            item.toggleAlarm();
                            view.onNewsAlarmToggled(item, path);
                        });
                    }
                })
                .setResultListener(resultModel -> {
                    ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
                    Log.e("ERROR", "[" + this.getClass().getName() + "] api_articles_news_alarms : " + resultModel.getStatusCode() + ", message: " + (responseModel != null ? responseModel.getMessage() : "null"));
                }));
    }

    /**
     * Parsing happens in the callback itself; only the publish step is posted to the UI thread.
     * Null data publishes nothing and logs nothing. A parse error only prints the stack trace, so
     * the adapter keeps its earlier boards.
     */
    private static void handleBoardList(@NonNull Activity activity, @NonNull HomeListPresenter presenter,
                                        @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode rowsNode = responseModel.getData().get("rows");
                try {
                // The rows node is written back to a string and read again so that Jackson can
                // bind it to the generic list type that the TypeReference names.
                List<TalkItem> boardList = new ObjectMapper().readValue(rowsNode.toString(), new TypeReference<List<TalkItem>>() {
                });
                activity.runOnUiThread(() -> publishBoards(presenter, boardList));
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "home presenter responseModel error");
        }
    }

    /**
     * Boards go to the adapter model only; the DataCallback view gets no board callback.
     */
    private static void publishBoards(@NonNull HomeListPresenter presenter,
                                      @NonNull List boardList) {
        presenter.homeAdapterModel.onTalksLoaded(boardList);
    }

    /**
     * Like the other log methods, this only writes to the log and publishes nothing.
     */
    private static void logBoardListError(@NonNull HomeListPresenter presenter,
                                          @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_articles_boards : " + resultModel.getStatusCode() + ", error: " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    /**
     * Builds one Banner for each element that JsonHelper.toList yields from the data node itself,
     * with no rows key involved. The new list replaces the old one and is then shuffled, so order
     * can change on every success: banners A, B, C may publish as C, A, B. An error flag only
     * logs, and the view is not told.
     */
    private static void handleBannerList(@NonNull HomeListPresenter presenter,
                                         @NonNull Activity activity,
                                         @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode body = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            presenter.banners = new ArrayList<>();
            for (JsonNode node : JsonHelper.toList(body)) {
                Banner banner = new Banner(node);
                presenter.banners.add(banner);
            }
            Collections.shuffle(presenter.banners);
            activity.runOnUiThread(() -> publishBanners(presenter));
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "get banner responseModel error");
        }
    }

    /**
     * Both receivers get the same list instance: the adapter model first, then the view.
     */
    private static void publishBanners(@NonNull HomeListPresenter presenter) {
        presenter.bannerAdapterModel.onResults(presenter.banners);
        presenter.view.onBannersLoaded(presenter.banners);
    }

    /**
     * A failed request still calls onBannersLoaded on the view, with the list from the last
     * success or the empty list from the constructor. The banner adapter model is left as it was.
     */
    private static void logBannerError(@NonNull Activity activity,
                                       @NonNull HomeListPresenter presenter,
                                       @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        activity.runOnUiThread(() -> showBanners(presenter));
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_banner : " + resultModel.getStatusCode() + ", errorMsg : " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    private static void showBanners(@NonNull HomeListPresenter presenter) {
        presenter.view.onBannersLoaded(presenter.banners);
    }

    /**
     * Follows the handleBoardList pattern: null data publishes nothing and a parse error is only
     * printed. A successful list reaches both the adapter model and the view.
     */
    private static void handleNewsList(@NonNull Activity activity, @NonNull HomeListPresenter presenter,
                                       @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode rowsNode = responseModel.getData().get("rows");
                try {
                List<News> newsList = new ObjectMapper().readValue(rowsNode.toString(), new TypeReference<List<News>>() {
                });
                activity.runOnUiThread(() -> publishNews(presenter, newsList));
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "get news responseModel error");
        }
    }

    private static void publishNews(@NonNull HomeListPresenter presenter,
                                    @NonNull List newsList) {
        presenter.homeAdapterModel.onNewsLoaded(newsList);
        presenter.view.onNewsLoaded(newsList);
    }

    private static void logNewsError(@NonNull HomeListPresenter presenter,
                                     @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_news : " + resultModel.getStatusCode() + ", error: " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    /**
     * Publishes only when rows has at least one element. An empty rows array sends nothing, so
     * both receivers keep their earlier raffles instead of being cleared. show is the visibility
     * flag from loadRaffles.
     */
    private static void handleRaffleList(@NonNull Activity activity, @NonNull HomeListPresenter presenter,
                                         boolean show, @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode body = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode rows = body.get("rows");
            if (rows.size() > 0) {
                try {
                    ArrayList<RaffleEntry> items = mapper.readValue(rows.toString(), new TypeReference<ArrayList<RaffleEntry>>() {
                    });
                    activity.runOnUiThread(() -> publishRaffleItems(presenter, items, show));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "get items responseModel error");
        }
    }

    private static void publishRaffleItems(@NonNull HomeListPresenter presenter,
                                           @NonNull ArrayList items, boolean show) {
        // The view is told before the adapter model, the reverse of the order the other publish
        // methods use.
        presenter.view.onRafflesLoaded(items, show);
        presenter.homeAdapterModel.onRafflesLoaded(items, show);
    }

    private static void logRaffleItemsError(@NonNull HomeListPresenter presenter,
                                            @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_user_items : " + resultModel.getStatusCode() + ", errorMsg : " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    /**
     * Checks for a rows key before parsing and logs when it is absent. Unlike the other handlers,
     * a response with the error flag set is not logged here at all.
     */
    private static void handleSyvevioList(@NonNull Activity activity, @NonNull HomeListPresenter presenter,
                                            @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode body = responseModel.getData();
            if (body.has("rows")) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode rows = body.get("rows");
                try {
                    List<Content> syvevioList = mapper.readValue(rows.toString(), new TypeReference<List<Content>>() {
                    });
                    activity.runOnUiThread(() -> publishSsolticles(presenter, syvevioList));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_ssolticles : rows ex");
            }
        }
    }

    /**
     * Content rows go only to the adapter model's article callback.
     */
    private static void publishSsolticles(@NonNull HomeListPresenter presenter,
                                          @NonNull List syvevioList) {
        presenter.homeAdapterModel.onArticlesLoaded(syvevioList);
    }

    private static void logSyvevioError(@NonNull HomeListPresenter presenter,
                                          @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_ssolticles : " + resultModel.getStatusCode() + ", error: " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    private static void logBrandError(@NonNull HomeListPresenter presenter,
                                      @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_common_brand : " + resultModel.getStatusCode() + ", error: " + (responseModel != null ? responseModel.getMessage() : "null"));
    }

    /**
     * Shuffles every returned brand, then keeps indexes 0 to 9. For example, 25 brands give 10
     * random ones, 4 brands give all 4 in shuffled order, and an empty rows array publishes an
     * empty list. Null data publishes nothing.
     */
    private static void handleBrandList(@NonNull Activity activity, @NonNull HomeListPresenter presenter,
                                        @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode rowsNode = responseModel.getData().get("rows");
                try {
                List<Brand> brandList = new ObjectMapper().readValue(rowsNode.toString(), new TypeReference<List<Brand>>() {
                });
                Collections.shuffle(brandList);
                // keep at most the first ten of the shuffled brands
                ArrayList<Brand> shortBrand = new ArrayList<>();
                for (int i = 0; i < brandList.size(); i++) {
                    Brand b = brandList.get(i);
                    if (i < 10) shortBrand.add(b);
                }
                activity.runOnUiThread(() -> publishBrands(presenter, shortBrand));
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "get news responseModel error");
        }
    }

    private static void publishBrands(@NonNull HomeListPresenter presenter,
                                      @NonNull ArrayList brandList) {
        presenter.homeAdapterModel.onBrandsLoaded(brandList);
        presenter.view.onBrandsLoaded(brandList);
    }

    /**
     * Publishes only when rows is non-empty. The parsed items pass through
     * Utils.filterOutBlockedItems, and only the list it returns reaches the adapter model and the
     * view.
     */
    private static void handleUserItemList(@NonNull Activity activity, @NonNull HomeListPresenter presenter,
                                           @NonNull ResponseModel responseModel) {
        if (!responseModel.isError()) {
            JsonNode body = responseModel.getData();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode rows = body.get("rows");
            if (rows.size() > 0) {
                try {
                    ArrayList<CollectibleItem> items = mapper.readValue(rows.toString(), new TypeReference<ArrayList<CollectibleItem>>() {
                    });
                    final ArrayList<CollectibleItem> itemList = Utils.filterOutBlockedItems(items);

                    activity.runOnUiThread(() -> publishUserItems(presenter, itemList));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("[" + presenter.getClass().getName() + "]", "get items responseModel error");
        }
    }

    /**
     * The adapter model gets the list first, then onItemsLoaded on the view.
     */
    private static void publishUserItems(@NonNull HomeListPresenter presenter,
                                         @NonNull ArrayList itemList) {
        presenter.homeAdapterModel.onCollectiblesLoaded(itemList);
        presenter.view.onItemsLoaded(itemList);
    }

    private static void logUserItemsError(@NonNull HomeListPresenter presenter,
                                          @NonNull NetworkResult resultModel) {
        ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] api_get_articles_user_items : " + resultModel.getStatusCode() + ", errorMsg : " + (responseModel != null ? responseModel.getMessage() : "null"));
    }
}
