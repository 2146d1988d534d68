// Backend stand-in (test sources, see the README): stands in for the ThuTaMyay remote service, the carrier billing and its callback socket.
package ttmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the ThuTaMyay remote service's content paths (api/v1/...): posts, favourites,
 * search, home, agri-tech, calendar, prices, mobile TV, notifications, questions, quiz, lucky
 * draw, ads and settings. Every path that takes phone_no and token answers "no_token" unless the
 * token is the number's current one, the number's status unless it is "subscribe", and the
 * content with "success" otherwise.
 */
final class Content {

    static final class Post {
        int id, category_id;
        String date, title, image, content;
    }

    static final class Video {
        int id;
        String channel_type, date, title, description, preview_img;
    }

    static final class Question {
        int id;
        String msisdn, created_date, question, image, answer, updated_date;
    }

    static final class Noti {
        String msisdn, title, date, image;
        int post_id;
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Comparator<Post> NEWEST_POST = Comparator.comparing((Post p) -> p.date).thenComparingInt(p -> p.id).reversed();

    private final TTMServer server;
    private List<Post> posts;
    private final Map<Integer, String> categoryNames = new HashMap<>();
    private final Set<Integer> techCategories = new HashSet<>();
    private JsonObject agriTech, quizzes, weather, pages;
    private JsonArray calendar, prices;
    private List<Video> videos;
    private List<Question> questions;
    private List<Noti> personalNotis, allUserNotis;
    private final Map<String, LinkedHashSet<Integer>> favourites = new HashMap<>();
    private final Map<String, List<LocalDateTime>> wins = new HashMap<>();
    private final Map<String, Integer> userIds = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    Content(TTMServer server) {
        this.server = server;
    }

    synchronized void reload() {
        JsonObject postFile = TTMServer.json("posts.json");
        posts = list(postFile.get("posts"), Post.class);
        categoryNames.clear();
        postFile.getAsJsonObject("categories").entrySet().forEach(e -> categoryNames.put(Integer.valueOf(e.getKey()), e.getValue().getAsString()));
        agriTech = TTMServer.json("agri_tech.json").getAsJsonObject("categories");
        techCategories.clear();
        for (Map.Entry<String, JsonElement> parent : agriTech.entrySet()) {
            for (JsonElement category : parent.getValue().getAsJsonArray()) {
                for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subcategory")) {
                    int id = sub.getAsJsonObject().get("subcat_id").getAsInt();
                    techCategories.add(id);
                    categoryNames.put(id, sub.getAsJsonObject().get("subcat_name").getAsString());
                }
            }
        }
        calendar = TTMServer.json("calendar.json").getAsJsonArray("months");
        prices = TTMServer.json("prices.json").getAsJsonArray("categories");
        weather = TTMServer.json("weather.json");
        videos = list(TTMServer.json("mobile_tv.json").get("videos"), Video.class);
        videos.sort(Comparator.comparing((Video v) -> v.date).thenComparingInt(v -> v.id).reversed());
        questions = list(TTMServer.json("questions.json").get("questions"), Question.class);
        JsonObject notis = TTMServer.json("notifications.json");
        personalNotis = list(notis.get("personal"), Noti.class);
        allUserNotis = list(notis.get("all_user"), Noti.class);
        quizzes = TTMServer.json("quiz.json").getAsJsonObject("quizzes");
        pages = TTMServer.json("pages.json");
        favourites.clear();
        wins.clear();
        userIds.clear();
        uploads.clear();
    }

    void routes(Map<String, Function<TTMServer.Req, Object>> routes) {
        routes.put("api/v1/post_list", this::postList);
        routes.put("api/v1/post_detail", this::postDetail);
        routes.put("api/v1/posts_save", this::savePost);
        routes.put("api/v1/favourite_posts_list", this::favourites);
        routes.put("api/v1/search", this::search);
        routes.put("api/v1/welcome", this::home);
        routes.put("api/v1/ads", this::ads);
        routes.put("api/v1/lp_ads", r -> answer("success", "data", image(r, setting("lp_ad_image"))));
        routes.put("api/v1/welcome_resource", this::welcomeResource);
        routes.put("api/v1/background_banner", this::welcomeResource);
        routes.put("api/v1/get_apk_version", r -> answer("success", "app_vesrion", server.settings().get("app_vesrion")));
        routes.put("api/v1/agri_tech", this::agriTech);
        routes.put("api/v1/calendar", r -> paid(r, () -> answer("success", "data", images(r, calendar))));
        routes.put("api/v1/price_list", r -> paid(r, () -> answer("success", "data", prices)));
        routes.put("api/v1/mobileTV", this::mobileTV);
        routes.put("api/v1/mobileTVDetail", this::mobileTVDetail);
        routes.put("api/v1/noti_list", this::notifications);
        routes.put("api/v1/qa_list", this::questions);
        routes.put("api/v1/qa_detail", this::qaDetail);
        routes.put("api/v1/ask_question", this::ask);
        routes.put("api/v1/quiz_list", this::quiz);
        routes.put("api/v1/quiz_win_share", this::quizResult);
        routes.put("api/v1/ld_count", this::luckyDrawCount);
        routes.put("api/v1/ld_win", this::luckyDrawWin);
        routes.put("terms_conditions", r -> webPage("terms_conditions"));
        routes.put("faq", r -> webPage("faq"));
    }

    /** A page of pages.json as plain HTML: its title, then each section's heading and text. */
    private synchronized TTMServer.Resp webPage(String name) {
        JsonObject page = pages.getAsJsonObject(name);
        StringBuilder body = new StringBuilder("<h2>").append(escape(page.get("title").getAsString())).append("</h2>");
        for (JsonElement section : page.getAsJsonArray("sections")) {
            String heading = section.getAsJsonArray().get(0).getAsString();
            if (!heading.isEmpty()) {
                body.append("<h3>").append(escape(heading)).append("</h3>");
            }
            body.append("<p>").append(escape(section.getAsJsonArray().get(1).getAsString())).append("</p>");
        }
        return TTMServer.Resp.html(Billing.page(body.toString()));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---- posts

    private synchronized Object postList(TTMServer.Req r) {
        int category = r.num("cat_id");
        return paid(r, () -> answer("success", "data", out(r, page(r, posts(p -> p.category_id == category)))));
    }

    private synchronized Object postDetail(TTMServer.Req r) {
        return paid(r, () -> {
            Post post = post(r.num("post_id"));
            if (post == null) {
                return answer("Post not found");
            }
            Map<String, Object> answer = answer("success", "data", out(r, post));
            answer.put("related_articles", out(r, posts(p -> p.category_id == post.category_id && p.id != post.id)
                    .stream().limit(setting("related_size", 5)).collect(Collectors.toList())));
            answer.put("save_flag", saved(r).contains(post.id) ? 1 : 0);
            return answer;
        });
    }

    private synchronized Object savePost(TTMServer.Req r) {
        return paid(r, () -> {
            Post post = post(r.num("post_id"));
            if (post == null) {
                return answer("Post not found");
            }
            Set<Integer> saved = saved(r);
            boolean removed = saved.remove(post.id);
            if (!removed) {
                saved.add(post.id);
            }
            return answer("success", "message", removed ? "Removed from favourites" : "Saved to favourites");
        });
    }

    private synchronized Object favourites(TTMServer.Req r) {
        return paid(r, () -> {
            List<Post> saved = saved(r).stream().map(this::post).collect(Collectors.toList());
            Collections.reverse(saved);
            // With nothing saved the list answers a status of its own, with empty data.
            return answer(saved.isEmpty() ? "no_favourite" : "success", "data", out(r, saved));
        });
    }

    private synchronized Object search(TTMServer.Req r) {
        String word = r.str("search_word").toLowerCase();
        return paid(r, () -> {
            List<Post> found = word.isEmpty() ? List.of() : page(r, posts(p ->
                    p.title.toLowerCase().contains(word) || p.content.replaceAll("<[^>]*>", " ").toLowerCase().contains(word)));
            // Nothing found answers a status of its own, with empty data, as favourites does.
            return answer(found.isEmpty() ? "no_post" : "success", "data", out(r, found));
        });
    }

    private List<Post> posts(Predicate<Post> filter) {
        return posts.stream().filter(filter).sorted(NEWEST_POST).collect(Collectors.toList());
    }

    private Post post(int id) {
        return posts.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private Set<Integer> saved(TTMServer.Req r) {
        return favourites.computeIfAbsent(r.str("phone_no"), m -> new LinkedHashSet<>());
    }

    private List<Map<String, Object>> out(TTMServer.Req r, List<Post> list) {
        return list.stream().map(p -> out(r, p)).collect(Collectors.toList());
    }

    private Map<String, Object> out(TTMServer.Req r, Post p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("category_id", p.category_id);
        m.put("title", p.title);
        m.put("image", image(r, p.image));
        m.put("content", p.content.replace("{img}", r.base + "img/"));
        m.put("date_period", period(p.date));
        m.put("news_type", categoryNames.getOrDefault(p.category_id, ""));
        return m;
    }

    // ---- home, ads, settings

    private synchronized Object home(TTMServer.Req r) {
        String status = server.subscribers().access(r.str("phone_no"), r.str("token"));
        if (!status.equals("success")) {
            Map<String, Object> answer = answer(status);
            answer.put("message", ((Map<?, ?>) server.settings().get("messages")).get(status));
            return answer;
        }
        Map<?, ?> home = (Map<?, ?>) server.settings().get("home");
        int size = ((Number) home.get("size")).intValue();
        Map<String, Object> answer = answer("success", "weather", images(r, weather.getAsJsonArray("regions")));
        answer.put("news", homePosts(r, home.get("news"), size));
        answer.put("tech", out(r, posts(p -> techCategories.contains(p.category_id)).stream().limit(size).collect(Collectors.toList())));
        answer.put("question_answer", questions(r, questions, size));
        answer.put("web_tv", videos.stream().limit(size).map(v -> video(r, v)).collect(Collectors.toList()));
        answer.put("kitchen_diary", homePosts(r, home.get("kitchen_diary"), size));
        answer.put("price_list", prices);
        answer.put("knowledge", homePosts(r, home.get("knowledge"), size));
        answer.put("river_warning", weather.get("river_warning").getAsString());
        answer.put("bug_warning", weather.get("bug_warning").getAsString());
        answer.put("noti_count", personal(r).size() + allUserNotis.size());
        answer.put("app_vesrion", server.settings().get("app_vesrion"));
        return answer;
    }

    private List<Map<String, Object>> homePosts(TTMServer.Req r, Object categories, int size) {
        Set<Integer> ids = ((List<?>) categories).stream().map(c -> ((Number) c).intValue()).collect(Collectors.toSet());
        return out(r, posts(p -> ids.contains(p.category_id)).stream().limit(size).collect(Collectors.toList()));
    }

    private Object ads(TTMServer.Req r) {
        return paid(r, () -> answer("success", "data", image(r, setting("ad_image"))));
    }

    private Object welcomeResource(TTMServer.Req r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.putAll((Map<String, ?>) server.settings().get("welcome_resource"));
        answer.put("app_vesrion", server.settings().get("app_vesrion"));
        return answer;
    }

    private Object agriTech(TTMServer.Req r) {
        JsonElement categories = agriTech.get(String.valueOf(r.num("cat_id")));
        return paid(r, () -> answer("success", "data", categories == null ? new JsonArray() : categories));
    }

    // ---- mobile TV

    private synchronized Object mobileTV(TTMServer.Req r) {
        String channel = r.str("category");
        return paid(r, () -> answer("success", "data", page(r, videos.stream().filter(v -> v.channel_type.equals(channel))
                .map(v -> video(r, v)).collect(Collectors.toList()))));
    }

    private synchronized Object mobileTVDetail(TTMServer.Req r) {
        int id = r.num("video_id");
        String channel = r.str("video_category");
        return paid(r, () -> {
            Video video = videos.stream().filter(v -> v.id == id).findFirst().orElse(null);
            Map<String, Object> answer = answer(video == null ? "Video not found" : "success", "related_articles",
                    videos.stream().filter(v -> v.channel_type.equals(channel) && v.id != id).map(v -> video(r, v)).collect(Collectors.toList()));
            if (video != null) {
                answer.put("data", video(r, video));
            }
            return answer;
        });
    }

    private Map<String, Object> video(TTMServer.Req r, Video v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("title", v.title);
        m.put("description", v.description);
        m.put("video", r.base + "video/" + v.id + ".mp4");
        m.put("preview_img", image(r, v.preview_img));
        m.put("channel_type", v.channel_type);
        return m;
    }

    // ---- notifications

    private synchronized Object notifications(TTMServer.Req r) {
        return paid(r, () -> {
            Map<String, Object> answer = answer("success", "personal_noti", notis(r, personal(r)));
            answer.put("all_user_noti", notis(r, allUserNotis));
            return answer;
        });
    }

    private List<Noti> personal(TTMServer.Req r) {
        return personalNotis.stream().filter(n -> n.msisdn.equals(r.str("phone_no"))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> notis(TTMServer.Req r, List<Noti> list) {
        return list.stream().sorted(Comparator.comparing((Noti n) -> n.date).reversed()).map(n -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", n.title);
            m.put("date", n.date);
            m.put("image", image(r, n.image));
            m.put("post_id", n.post_id);
            return m;
        }).collect(Collectors.toList());
    }

    // ---- questions

    private synchronized Object questions(TTMServer.Req r) {
        String caller = r.str("phone_no");
        int flag = r.num("flag");
        return paid(r, () -> answer("success", "data", page(r, questions(r, questions.stream()
                .filter(q -> flag == 0 || q.msisdn.equals(caller)).collect(Collectors.toList()), Integer.MAX_VALUE))));
    }

    private List<Map<String, Object>> questions(TTMServer.Req r, List<Question> list, int limit) {
        return list.stream().sorted(Comparator.comparing((Question q) -> q.created_date).thenComparingInt(q -> q.id).reversed())
                .limit(limit).map(q -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", q.id);
                    m.put("answer_flag", q.answer.isEmpty() ? 0 : 1);
                    m.put("question", q.question);
                    m.put("end_users_id", userIds.computeIfAbsent(q.msisdn, k -> userIds.size() + 1));
                    m.put("created_date", q.created_date);
                    m.put("date_period", period(q.created_date));
                    m.put("image", image(r, q.image));
                    return m;
                }).collect(Collectors.toList());
    }

    private synchronized Object qaDetail(TTMServer.Req r) {
        int id = r.num("qa_id");
        return paid(r, () -> {
            Question q = questions.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (q == null) {
                return answer("Question not found");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(q.id));
            m.put("question", q.question);
            m.put("created_date", q.created_date);
            m.put("updated_date", q.updated_date);
            m.put("answer", q.answer);
            m.put("image", image(r, q.image));
            return answer("success", "data", m);
        });
    }

    private synchronized Object ask(TTMServer.Req r) {
        return paid(r, () -> {
            if (r.str("question").isEmpty()) {
                return answer("Question is empty");
            }
            Question q = new Question();
            q.id = questions.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            q.msisdn = r.str("phone_no");
            q.created_date = LocalDateTime.now().format(DATE);
            q.question = r.str("question");
            q.answer = "";
            q.updated_date = "";
            q.image = "";
            TTMServer.Upload image = r.files.get("image");
            if (image != null && image.bytes.length > 0) {
                String name = "q" + q.id + "_" + image.fileName.replaceAll("[^A-Za-z0-9_.-]", "_");
                uploads.put(name, image.bytes);
                q.image = r.base + "uploads/" + name;
            }
            questions.add(q);
            return answer("success");
        });
    }

    // ---- quiz and lucky draw

    private Object quiz(TTMServer.Req r) {
        JsonElement list = quizzes.get(r.str("category"));
        return paid(r, () -> {
            if (list == null) {
                return answer("No quiz for this category");
            }
            Map<String, Object> answer = answer("success", "limit", list.getAsJsonArray().size());
            answer.put("data", list);
            return answer;
        });
    }

    private Object quizResult(TTMServer.Req r) {
        int marks = r.num("user_marks");
        return paid(r, () -> {
            String image = "";
            for (Object level : (List<?>) server.settings().get("quiz_result_images")) {
                if (marks >= ((Number) ((Map<?, ?>) level).get("min_marks")).intValue()) {
                    image = (String) ((Map<?, ?>) level).get("image");
                }
            }
            return answer("success", "data", image(r, image) + "?marks=" + marks);
        });
    }

    private synchronized Object luckyDrawCount(TTMServer.Req r) {
        return paid(r, () -> {
            Map<String, Object> answer = answer("success", "count", winsToday(r));
            answer.put("hour_limit", underHourLimit(r));
            return answer;
        });
    }

    private synchronized Object luckyDrawWin(TTMServer.Req r) {
        return paid(r, () -> {
            wins.computeIfAbsent(r.str("phone_no"), m -> new ArrayList<>()).add(LocalDateTime.now());
            Map<String, Object> answer = answer("success", "data", "Win recorded");
            answer.put("current_count", winsToday(r));
            answer.put("hour_limit", underHourLimit(r));
            return answer;
        });
    }

    /** The caller's wins recorded today. */
    private long winsToday(TTMServer.Req r) {
        LocalDateTime midnight = LocalDateTime.now().toLocalDate().atStartOfDay();
        return wins.getOrDefault(r.str("phone_no"), List.of()).stream().filter(t -> !t.isBefore(midnight)).count();
    }

    /** True while the caller has won fewer times in the last hour than the setting allows. */
    private boolean underHourLimit(TTMServer.Req r) {
        LocalDateTime hourAgo = LocalDateTime.now().minusHours(1);
        long lastHour = wins.getOrDefault(r.str("phone_no"), List.of()).stream().filter(t -> t.isAfter(hourAgo)).count();
        return lastHour < ((Number) ((Map<?, ?>) server.settings().get("lucky_draw")).get("wins_per_hour")).intValue();
    }

    // ---- helpers

    /** The content when the caller's token is current and the number paid, else its status. */
    private Object paid(TTMServer.Req r, java.util.function.Supplier<Object> content) {
        String status = server.subscribers().access(r.str("phone_no"), r.str("token"));
        return status.equals("success") ? content.get() : answer(status);
    }

    private static Map<String, Object> answer(String status) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        return answer;
    }

    private static Map<String, Object> answer(String status, String key, Object value) {
        Map<String, Object> answer = answer(status);
        answer.put(key, value);
        return answer;
    }

    private <T> List<T> page(TTMServer.Req r, List<T> list) {
        int size = setting("page_size", 5);
        int from = (Math.max(r.num("page"), 1) - 1) * size;
        return from >= list.size() ? List.of() : list.subList(from, Math.min(from + size, list.size()));
    }

    private String setting(String key) {
        return (String) server.settings().get(key);
    }

    private int setting(String key, int otherwise) {
        Object value = server.settings().get(key);
        return value instanceof Number ? ((Number) value).intValue() : otherwise;
    }

    private static String image(TTMServer.Req r, String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : r.base + "img/" + name;
    }

    /** A copy of the records with their "image" and "day_img" files turned into URLs. */
    private static JsonArray images(TTMServer.Req r, JsonArray records) {
        JsonArray copy = records.deepCopy();
        for (JsonElement record : copy) {
            for (String key : new String[]{"image", "day_img"}) {
                JsonObject o = record.getAsJsonObject();
                if (o.has(key)) {
                    o.addProperty(key, image(r, o.get(key).getAsString()));
                }
            }
        }
        return copy;
    }

    /** How long ago the date was, e.g. "3 days ago". */
    private static String period(String date) {
        Duration ago = Duration.between(LocalDateTime.parse(date, DATE), LocalDateTime.now());
        long minutes = ago.toMinutes();
        if (minutes < 1) {
            return "just now";
        }
        long[] sizes = {60L * 24 * 365, 60L * 24 * 30, 60L * 24, 60, 1};
        String[] units = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; ; i++) {
            if (minutes >= sizes[i]) {
                long n = minutes / sizes[i];
                return n + " " + units[i] + (n == 1 ? "" : "s") + " ago";
            }
        }
    }

    private static <T> List<T> list(JsonElement array, Class<T> type) {
        return new ArrayList<>(TTMServer.GSON.fromJson(array, TypeToken.getParameterized(List.class, type).getType()));
    }
}
