/*
 * Stand-in for the app's API server, for the Robolectric tests and the start command.
 * This file is the behaviour: it holds the content of api-data.json plus the per-user state
 * (favourites, reminders, friends settings, predictions, votes) and answers each request
 * in the JSON shapes of the app's models. All state lives in this instance.
 */
package by.drarito.life.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ApiLogic {
    static final class Reply {
        final int code;
        final JsonElement body; // null: empty body

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String msg) {
            super(msg);
        }
    }

    /** What one account has done on this server. */
    private static final class User {
        final Set<Integer> favChannels = new LinkedHashSet<>(), favFilms = new LinkedHashSet<>(), reminders = new LinkedHashSet<>();
        int notifySetting;
        boolean friendsSaved;
        int share, get;
        final List<String> contacts = new ArrayList<>();
        final Map<Integer, Integer> answers = new LinkedHashMap<>(); // question id -> answer id
        int score1, score2;
        boolean allVoted;
        final Map<Integer, Integer> voted = new HashMap<>(); // voting id -> variant id
    }

    private static final String FAKE = ApiServer.FAKE_HOST;

    /** The key of a match that each bt5 request reads; a match without that key answers it with STATUS 0. */
    private static final Map<String, String> MATCH_PART = new HashMap<>();

    static {
        String[] kv = {"GetEvent", "event", "GetInteractive", "questions", "SetInteractive", "questions", "GetMatchStatistic", "statistic",
                "GetTable", "table", "GetMatchEvents", "matchEvents", "GetBets", "bets", "GetMatchVoting", "voting", "MatchVote", "voting"};
        for (int k = 0; k < kv.length; k += 2) MATCH_PART.put(kv[k], kv[k + 1]);
    }

    private final JsonObject data, match, voting; // match: the first of "matches", the one with the questions and the voting
    private final Map<Integer, JsonObject> matchById = new HashMap<>(); // EVENT_ID -> match
    private final List<JsonObject> films = new ArrayList<>(), channels = new ArrayList<>(), accounts = new ArrayList<>();
    private final Map<Integer, JsonObject> filmById = new HashMap<>(), channelById = new HashMap<>();
    private final Map<Integer, int[]> epgIndex = new HashMap<>(); // epg id -> {channel id, index in its guide}
    private final int slotMinutes, currentIndex, eventId, votingId;
    private final Map<Integer, Integer> votes = new LinkedHashMap<>(); // variant id -> count
    private final Map<String, User> users = new HashMap<>();
    private final List<String> playerEvents = new ArrayList<>();
    private String current;

    ApiLogic(String json) {
        data = new Gson().fromJson(json, JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("films")) {
            films.add(e.getAsJsonObject());
            filmById.put(i(e, "ID"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("channels")) {
            channels.add(e.getAsJsonObject());
            channelById.put(i(e, "ID"), e.getAsJsonObject());
            JsonArray epg = e.getAsJsonObject().getAsJsonArray("_epg");
            for (int k = 0; k < epg.size(); k++) epgIndex.put(i(epg.get(k), "ID"), new int[]{i(e, "ID"), k});
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        slotMinutes = i(data.get("epgLayout"), "slotMinutes");
        currentIndex = i(data.get("epgLayout"), "currentIndex");
        for (JsonElement e : data.getAsJsonArray("matches")) matchById.put(i(e.getAsJsonObject().get("event"), "EVENT_ID"), e.getAsJsonObject());
        match = data.getAsJsonArray("matches").get(0).getAsJsonObject();
        eventId = i(match.get("event"), "EVENT_ID");
        voting = match.getAsJsonObject("voting");
        votingId = i(voting.get("VOTING"), "ID");
        for (JsonElement row : voting.getAsJsonArray("ITEMS"))
            for (String side : new String[]{"L", "R"})
                if (row.getAsJsonObject().has(side)) {
                    JsonObject c = row.getAsJsonObject().getAsJsonObject(side);
                    votes.put(i(c, "ID"), c.has("_votes") ? i(c, "_votes") : 0);
                }
        current = s(accounts.get(0), "phone"); // until someone logs in, the first account is the user
    }

    synchronized List<String> playerEvents() {
        return new ArrayList<>(playerEvents);
    }

    synchronized Reply handle(String method, String path, Map<String, List<String>> p) {
        String script;
        if (path.equals("/life/v2/xml.php")) script = "bt5".equals(first(p, "app_source")) ? "bt5" : "xml";
        else if (path.equals("/life/v2/xml_ikino.php")) script = "ikino";
        else return new Reply(404, obj("MSG", "Неизвестный адрес: " + path));
        String key = script + ":" + first(p, "request");
        if ((key.equals("xml:SetUserSettings") || key.equals("bt5:SetInteractive")) && !"POST".equals(method))
            return new Reply(405, obj("MSG", "Нужен POST (multipart/form-data)"));
        try {
            if (key.equals("xml:SendPlayerEvent")) {
                playerEvents.add("eventPTR=" + intParam(p, "eventPTR") + "&objectId=" + intParam(p, "objectId") + "&type=" + intParam(p, "type"));
                return new Reply(200, null);
            }
            JsonElement body = dispatch(key, p);
            return body == null ? new Reply(404, obj("MSG", "Неизвестный запрос: " + key)) : new Reply(200, body);
        } catch (BadRequest e) {
            return new Reply(400, obj("MSG", e.getMessage()));
        }
    }

    private JsonElement dispatch(String key, Map<String, List<String>> p) {
        switch (key) {
            // --- sign-in
            case "xml:GetAccess": return getAccess(p);
            case "xml:CreatelifeUser": return createUser(p);
            case "xml:GetMainPromo": return obj("PROMOS", clean(data.get("promos")));
            // --- films
            case "ikino:GetKinoGenres": return obj("GENRES", clean(data.get("genres")));
            case "ikino:GetKinoTop": {
                List<JsonObject> top = new ArrayList<>(films);
                top.sort((a, b) -> Float.compare(rating(b), rating(a)));
                return filmsPage(top, p);
            }
            case "ikino:GetKinobyGenre": {
                int genre = intParam(p, "GenrePTR");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : films) if (i(f, "_genre") == genre) list.add(f);
                return filmsPage(list, p);
            }
            case "ikino:KinoSearch": {
                String text = str(p, "SearchText").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : films) if (s(f, "TITLE").toLowerCase(Locale.ROOT).contains(text)) list.add(f);
                return filmsPage(list, p);
            }
            case "ikino:GetKinoInfo": {
                JsonObject f = filmById.get(intParam(p, "FilmPTR"));
                return obj("FILMS", f == null ? new JsonArray() : arr(film(f)));
            }
            // --- favourites
            case "xml:SetFavorites": return setFavorite(p, true);
            case "xml:DeleteFavorites": return setFavorite(p, false);
            case "xml:GetFavorites": {
                JsonArray ch = new JsonArray(), fi = new JsonArray();
                for (int id : user().favChannels) ch.add(clean(channelById.get(id)));
                for (int id : user().favFilms) fi.add(film(filmById.get(id)));
                return obj("CHANNELS", ch, "FILMS", fi);
            }
            // --- channels, guide, reminders
            case "xml:GetAllChannels": return obj("CHANNELS", clean(data.get("channels")));
            case "xml:GetEPG": {
                JsonObject ch = channelById.get(intParam(p, "ChannelID"));
                JsonArray epg = new JsonArray();
                if (ch != null) for (JsonElement e : ch.getAsJsonArray("_epg")) epg.add(epgItem(i(e, "ID")));
                return obj("EPG", epg);
            }
            case "xml:SetNotification": return setReminder(intParam(p, "epg_id"), true);
            case "xml:DeleteNotification": return setReminder(intParam(p, "epg_id"), false);
            case "xml:GetNotifications": {
                JsonArray list = new JsonArray();
                for (int id : user().reminders) list.add(epgItem(id));
                return obj("NOTIFICATIONS", list);
            }
            case "xml:GetNotificationsSettings": return obj("SETTING", user().notifySetting, "STATUS", 0);
            case "xml:SetNotificationsSettings": {
                int v = intParam(p, "setting");
                if (v != 0 && v != 1) return sm(1, "Неверное значение настройки: " + v);
                user().notifySetting = v;
                return sm(0, v == 1 ? "Напоминания о передачах включены" : "Напоминания о передачах выключены");
            }
            // --- entertainment and sport
            case "xml:GetProgrammsByTag": return programmesByTag(intParam(p, "tag"));
            case "xml:GetSubTags": {
                JsonElement tags = data.getAsJsonObject("subTags").get(String.valueOf(intParam(p, "tag")));
                return obj("TAGS", tags == null ? new JsonArray() : clean(tags));
            }
            case "bt5:IsInteractive": {
                int id = intParam(p, "id");
                intParam(p, "type", 0);
                if (id == i(match, "_programme") || id == eventId) return obj("STATUS", 1, "MSG", "", "DATA", eventId);
                return obj("STATUS", 0, "MSG", "Для этой передачи нет интерактива");
            }
            // --- friends
            case "xml:CheckUserSettings": {
                User u = user();
                if (!u.friendsSaved)
                    return obj("STATUS", 1, "MSG", "Настройте, чем делиться с друзьями", "getFriendsInfo", 0, "shareFriendsInfo", 0);
                return obj("STATUS", 0, "MSG", "", "getFriendsInfo", u.get, "shareFriendsInfo", u.share);
            }
            case "xml:SetUserSettings": return setFriendsSettings(p);
            case "xml:GetFriendsWatch": return friendsWatch();
            // --- account (billing is not rebuilt: every purchase is refused)
            case "xml:GetUserPackets": return obj("PACKETS", clean(data.get("packets")));
            case "xml:GetAbout": return obj("ABOUT", clean(data.get("about")));
            case "xml:SetUserPackets": {
                int termin = intParam(p, "termin");
                String msg = termin == 1 || termin == 30
                        ? "Недостаточно средств на счёте для продления на " + (termin == 1 ? "1 день" : "30 дней") + ". Пополните баланс."
                        : "Неверный срок подписки: " + termin;
                return obj("PACKETS", arr(sm(1, msg)));
            }
            case "xml:SetTurboButton":
                return obj("RESULT", sm(1, "Недостаточно средств на счёте для подключения турбо-кнопки. Пополните баланс."));
            // --- the interactive matches, by event_id (bt5: STATUS 1 = has data)
            case "bt5:GetEvent": case "bt5:GetInteractive": case "bt5:SetInteractive": case "bt5:GetMatchStatistic":
            case "bt5:GetTable": case "bt5:GetMatchEvents": case "bt5:GetBets": case "bt5:GetMatchVoting": case "bt5:MatchVote": {
                JsonObject m = matchById.get(intParam(p, "event_id"));
                if (m == null) return bt5(0, "Событие не найдено", null);
                if (!m.has(MATCH_PART.get(key.substring(4)))) return bt5(0, "Для этого события раздел недоступен", null);
                return matchRequest(m, key.substring(4), p);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- sign-in

    private JsonElement getAccess(Map<String, List<String>> p) {
        JsonObject acc = account(digits(str(p, "usrLogin")));
        if (acc == null) return obj("USER", profile("", "", "Пользователь с таким номером не найден", 2));
        if (!s(acc, "password").equals(str(p, "usrPass"))) return obj("USER", profile("", "", "Неверный пароль", 1));
        current = s(acc, "phone");
        user();
        return obj("USER", profile(s(acc, "firstName"), s(acc, "lastName"), "Добро пожаловать, " + s(acc, "firstName") + "!", 0));
    }

    private JsonObject profile(String first, String last, String msg, int status) {
        return obj("FIRST_NAME", first, "LAST_NAME", last, "MSG", msg, "STATUS", status);
    }

    private JsonElement createUser(Map<String, List<String>> p) {
        String phone = digits(str(p, "usrLogin"));
        int step = intParam(p, "step");
        if (!phone.matches("375\\d{9}")) return obj("RESULT", sm(1, "Введите номер телефона в формате +375 (XX) XXX-XX-XX"));
        if (account(phone) == null) return obj("RESULT", sm(1, "Номер +" + phone + " не зарегистрирован. Обратитесь к оператору."));
        return obj("RESULT", sm(0, step == 1
                ? "Пароль для входа отправлен в SMS на номер +" + phone
                : "Новый пароль отправлен в SMS на номер +" + phone));
    }

    // ---------------------------------------------------------------- films

    private JsonObject filmsPage(List<JsonObject> list, Map<String, List<String>> p) {
        int page = intParam(p, "page", 0), count = intParam(p, "page_count", 10);
        if (page < 0 || count <= 0) throw new BadRequest("Неверные page/page_count");
        JsonArray out = new JsonArray();
        for (int k = page * count; k < Math.min(list.size(), (page + 1) * count); k++) out.add(film(list.get(k)));
        return obj("FILMS", out);
    }

    private JsonObject film(JsonObject f) {
        JsonObject o = clean(f).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("filmDefaults").entrySet())
            if (!o.has(e.getKey())) o.add(e.getKey(), clean(e.getValue()));
        o.addProperty("FAVORITES", user().favFilms.contains(i(f, "ID")) ? 1 : 0);
        return o;
    }

    private static float rating(JsonObject f) {
        try {
            return Float.parseFloat(s(f, "RATING"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private JsonElement setFavorite(Map<String, List<String>> p, boolean add) {
        int type = intParam(p, "type"), id = intParam(p, "objectId");
        if (type != 1 && type != 2) return sm(1, "Неверный тип избранного: " + type);
        JsonObject o = type == 1 ? channelById.get(id) : filmById.get(id);
        if (o == null) return sm(1, (type == 1 ? "Канал" : "Фильм") + " не найден");
        Set<Integer> set = type == 1 ? user().favChannels : user().favFilms;
        String what = (type == 1 ? "Канал «" : "Фильм «") + s(o, "TITLE") + "»";
        if (add) return set.add(id) ? sm(0, what + " добавлен в избранное") : sm(1, what + " уже в избранном");
        return set.remove(id) ? sm(0, what + " удалён из избранного") : sm(1, "«" + s(o, "TITLE") + "» нет в избранном");
    }

    // ---------------------------------------------------------------- guide

    /** Start of the guide slot at index idx: the slot at currentIndex is the one that contains now. */
    private long slotStart(int idx) {
        long slot = slotMinutes * 60000L, now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long midnight = c.getTimeInMillis();
        return midnight + (now - midnight) / slot * slot + (idx - currentIndex) * slot;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private JsonObject epgItem(int id) {
        int[] ci = epgIndex.get(id);
        JsonObject ch = channelById.get(ci[0]);
        JsonObject prog = ch.getAsJsonArray("_epg").get(ci[1]).getAsJsonObject();
        int idx = ci[1];
        return obj("ID", id, "START_TIME", time(slotStart(idx)), "TITLE", s(prog, "TITLE"),
                "NOTIFICATION", user().reminders.contains(id) ? 1 : 0,
                "CURRENT", idx == currentIndex ? 1 : 0, "ARCHIVED", idx < currentIndex ? 1 : 0,
                "ARCHIVE_URL", idx < currentIndex ? FAKE + "archive/" + ci[0] + "/" + id + ".m3u8" : "",
                "IMAGE", prog.has("IMAGE") ? s(prog, "IMAGE") : s(ch, "IMAGE"));
    }

    private JsonElement setReminder(int epgId, boolean add) {
        int[] ci = epgIndex.get(epgId);
        if (ci == null) return sm(1, "Передача не найдена");
        String title = s(channelById.get(ci[0]).getAsJsonArray("_epg").get(ci[1]), "TITLE");
        Set<Integer> set = user().reminders;
        if (!add) return set.remove(epgId) ? sm(0, "Напоминание о передаче «" + title + "» удалено") : sm(1, "Напоминание не найдено");
        if (ci[1] <= currentIndex) return sm(1, "Передача «" + title + "» уже началась");
        if (!set.add(epgId)) return sm(1, "Напоминание о передаче «" + title + "» уже установлено");
        String at = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(slotStart(ci[1])));
        return sm(0, "Напомним о передаче «" + title + "» в " + at);
    }

    private JsonElement programmesByTag(int tag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("programmesByTag")) {
            if (i(e, "tag") != tag) continue;
            JsonObject item = epgItem(i(e, "epg"));
            JsonObject ch = channelById.get(epgIndex.get(i(e, "epg"))[0]);
            out.add(obj("ID", i(ch, "ID"), "NAME", s(item, "TITLE"), "TITLE", s(ch, "TITLE"), "IMAGE", s(item, "IMAGE"),
                    "SD_URL", s(ch, "SD_URL"), "ACCESSED", 1, "SUB_TAG", i(e, "subTag"), "START_TIME", s(item, "START_TIME")));
        }
        out.sort((a, b) -> s(a, "START_TIME").compareTo(s(b, "START_TIME"))); // in air order
        return obj("CHANNELS", out);
    }

    // ---------------------------------------------------------------- friends

    private JsonElement setFriendsSettings(Map<String, List<String>> p) {
        int share = flag(p, "shareFriendsInfo"), get = flag(p, "getFriendsInfo");
        List<String> phones = new ArrayList<>();
        for (String v : p.getOrDefault("contacts[]", new ArrayList<>())) addPhone(phones, v);
        User u = user();
        u.share = share;
        u.get = get;
        u.contacts.clear();
        u.contacts.addAll(phones);
        u.friendsSaved = true;
        return sm(0, "Настройки сохранены. Контактов получено: " + phones.size());
    }

    private static void addPhone(List<String> phones, String v) {
        String d = digits(v);
        if (!d.isEmpty() && !phones.contains(d)) phones.add(d);
    }

    private int flag(Map<String, List<String>> p, String name) {
        String v = digits(str(p, name));
        if (!v.equals("0") && !v.equals("1")) throw new BadRequest("Параметр " + name + " должен быть 1 или 0");
        return Integer.parseInt(v);
    }

    private JsonElement friendsWatch() {
        User u = user();
        JsonArray items = new JsonArray();
        if (u.friendsSaved && u.get == 1) {
            for (JsonObject acc : accounts) {
                String phone = s(acc, "phone");
                if (phone.equals(current) || !inContacts(u.contacts, phone) || !shares(acc)) continue;
                JsonElement w = acc.get("watching");
                if (w == null || w.isJsonNull()) continue;
                int type = i(w, "type"), id = i(w, "id");
                if (type == 1) {
                    JsonObject ch = channelById.get(id);
                    String now = s(ch.getAsJsonArray("_epg").get(currentIndex), "TITLE");
                    items.add(obj("TEXT", "«" + now + "» на канале «" + s(ch, "TITLE") + "»", "TYPE", 1, "LINK", s(ch, "SD_URL"), "PHONE", phone));
                } else {
                    JsonObject f = filmById.get(id);
                    items.add(obj("TEXT", "Фильм «" + s(f, "TITLE") + "»", "TYPE", 2, "LINK", s(f, "SD_URL"), "PHONE", phone));
                }
            }
        }
        return obj("STATUS", items.size() == 0 ? 1 : 0, "ITEMS", items);
    }

    /** Contacts may be stored in other forms (80 29..., 29...): compare the last 9 digits. */
    private static boolean inContacts(List<String> contacts, String phone) {
        String tail = phone.substring(phone.length() - 9);
        for (String c : contacts) if (c.length() >= 9 && c.endsWith(tail)) return true;
        return false;
    }

    private boolean shares(JsonObject acc) {
        User other = users.get(s(acc, "phone"));
        return other != null && other.friendsSaved ? other.share == 1 : i(acc, "share") == 1;
    }

    // ---------------------------------------------------------------- the match

    /** Questions and voting (and the per-user state behind them) are only in the first match; the other matches have no such keys. */
    private JsonElement matchRequest(JsonObject m, String request, Map<String, List<String>> p) {
        User u = user();
        switch (request) {
            case "GetEvent": {
                JsonObject ev = clean(m.get("event")).getAsJsonObject();
                long start = slotStart(epgIndex.get(i(m, "_programme"))[1]);
                ev.addProperty("START_TIME", time(start));
                ev.addProperty("END_TIME", time(start + slotMinutes * 60000L));
                ev.addProperty("FUTURE", start > System.currentTimeMillis() ? 1 : 0);
                return bt5(1, "", ev);
            }
            case "GetInteractive": {
                JsonArray qs = clean(match.get("questions")).getAsJsonArray();
                for (JsonElement q : qs) {
                    Integer chosen = u.answers.get(i(q.getAsJsonObject().get("QUESTION"), "QUESTION_ID"));
                    for (JsonElement a : q.getAsJsonObject().getAsJsonArray("ANSWERS"))
                        a.getAsJsonObject().addProperty("CHECKED", chosen != null && chosen == i(a, "ANSWER_ID"));
                }
                JsonObject scores = obj("TEAM1_SCORE", u.score1, "TEAM2_SCORE", u.score2, "ACTIVE", match.get("scoresActive").getAsBoolean());
                return bt5(1, "", obj("ALL_VOTED", u.allVoted, "SCORES", scores, "BOOKMAKERS", clean(match.get("bookmakers")),
                        "QUESTIONS", qs, "NEWS", clean(match.get("news"))));
            }
            case "SetInteractive": return setInteractive(u, p);
            case "GetMatchStatistic": return bt5(1, "", clean(m.get("statistic")));
            case "GetTable": return bt5(1, "", clean(m.get("table")));
            case "GetMatchEvents": return bt5(1, "", clean(m.get("matchEvents")));
            case "GetBets": return bt5(1, "", clean(m.get("bets")));
            case "GetMatchVoting": return matchVoting(u);
            default: return vote(u, intParam(p, "voting_id"), intParam(p, "variant_id")); // MatchVote
        }
    }

    private JsonElement setInteractive(User u, Map<String, List<String>> p) {
        JsonObject q, sc;
        try {
            q = new Gson().fromJson(str(p, "questions"), JsonObject.class);
            sc = new Gson().fromJson(str(p, "scores"), JsonObject.class);
        } catch (RuntimeException e) {
            return bt5(0, "Неверный формат прогноза", null);
        }
        if (q == null || sc == null) throw new BadRequest("Нужны части questions и scores");
        if (u.allVoted) return bt5(0, "Вы уже сделали прогноз на этот матч", null);
        Map<Integer, Integer> chosen = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            int qid, aid;
            try {
                qid = Integer.parseInt(e.getKey());
                aid = e.getValue().getAsInt();
            } catch (RuntimeException ex) {
                return bt5(0, "Неверный формат прогноза", null);
            }
            JsonObject question = null;
            for (JsonElement x : match.getAsJsonArray("questions"))
                if (i(x.getAsJsonObject().get("QUESTION"), "QUESTION_ID") == qid) question = x.getAsJsonObject();
            if (question == null) return bt5(0, "Вопрос " + qid + " не найден", null);
            if (!question.getAsJsonObject("QUESTION").get("ACTIVE").getAsBoolean()) return bt5(0, "Вопрос " + qid + " уже закрыт", null);
            boolean known = false;
            for (JsonElement a : question.getAsJsonArray("ANSWERS")) known |= i(a, "ANSWER_ID") == aid;
            if (!known) return bt5(0, "Ответ " + aid + " не относится к вопросу " + qid, null);
            chosen.put(qid, aid);
        }
        int t1, t2;
        try {
            t1 = sc.get("team1").getAsInt();
            t2 = sc.get("team2").getAsInt();
        } catch (RuntimeException e) {
            return bt5(0, "Неверный формат счёта", null);
        }
        if (t1 < 0 || t2 < 0 || t1 > 99 || t2 > 99) return bt5(0, "Неверный счёт", null);
        u.answers.putAll(chosen);
        if (match.get("scoresActive").getAsBoolean()) {
            u.score1 = t1;
            u.score2 = t2;
        }
        u.allVoted = true;
        // the reply carries the match news in the shape of the app's News model
        long start = slotStart(epgIndex.get(i(match, "_programme"))[1]);
        JsonArray news = new JsonArray();
        for (JsonElement n : match.getAsJsonArray("news")) {
            boolean video = "video".equals(s(n, "TYPE_NAME"));
            news.add(obj("ID", String.valueOf(i(n, "ID")), "NAME", s(n, "TITLE"), "DESCRIPTION", s(n, "TEXT"), "IMG", s(n, "IMG"),
                    "IS_VIDEO", video ? 1 : 0, "VIDEO", s(n, "VIDEO"), "DURATION", n.getAsJsonObject().has("_duration") ? i(n, "_duration") : 0,
                    "CREATE_TIME", time(start), "START_TIME", time(start), "END_TIME", time(start + slotMinutes * 60000L)));
        }
        return bt5(1, "Ваш прогноз принят", news);
    }

    private JsonElement matchVoting(User u) {
        JsonObject v = clean(voting).getAsJsonObject();
        boolean open = i(voting.get("VOTING"), "VOTING_STATUS") == 1 && !u.voted.containsKey(votingId);
        v.getAsJsonObject("VOTING").addProperty("VOTING_STATUS", open ? 1 : 0);
        if (!open) {
            Map<Integer, Integer> pct = percentages();
            for (JsonElement row : v.getAsJsonArray("ITEMS"))
                for (Map.Entry<String, JsonElement> side : row.getAsJsonObject().entrySet())
                    side.getValue().getAsJsonObject().addProperty("RESULT", pct.get(i(side.getValue(), "ID")));
        }
        return bt5(1, "", v);
    }

    /** Whole percentages that add up to 100 (largest remainder). */
    private Map<Integer, Integer> percentages() {
        int total = 0;
        for (int c : votes.values()) total += c;
        Map<Integer, Integer> pct = new LinkedHashMap<>();
        List<int[]> rest = new ArrayList<>(); // {variant, remainder}
        int given = 0;
        for (Map.Entry<Integer, Integer> e : votes.entrySet()) {
            int share = total == 0 ? 0 : e.getValue() * 100 / total;
            pct.put(e.getKey(), share);
            given += share;
            rest.add(new int[]{e.getKey(), total == 0 ? 0 : e.getValue() * 100 % total});
        }
        if (total > 0) {
            Collections.sort(rest, (a, b) -> b[1] - a[1]);
            for (int k = 0; given < 100; k++, given++) pct.put(rest.get(k)[0], pct.get(rest.get(k)[0]) + 1);
        }
        return pct;
    }

    private JsonElement vote(User u, int voting, int variant) {
        if (voting != votingId) return bt5(0, "Голосование не найдено", null);
        if (!votes.containsKey(variant)) return bt5(0, "Вариант " + variant + " не найден", null);
        if (i(this.voting.get("VOTING"), "VOTING_STATUS") != 1) return bt5(0, "Голосование закрыто", null);
        if (u.voted.containsKey(voting)) return bt5(0, "Вы уже проголосовали", null);
        votes.put(variant, votes.get(variant) + 1);
        u.voted.put(voting, variant);
        return bt5(1, "Ваш голос учтён", null);
    }

    // ---------------------------------------------------------------- helpers

    private User user() {
        User u = users.get(current);
        if (u == null) {
            u = new User();
            JsonObject init = data.getAsJsonObject("initialState");
            for (JsonElement e : init.getAsJsonArray("favoriteChannels")) u.favChannels.add(e.getAsInt());
            for (JsonElement e : init.getAsJsonArray("favoriteFilms")) u.favFilms.add(e.getAsInt());
            for (JsonElement e : init.getAsJsonArray("reminders")) u.reminders.add(e.getAsInt());
            u.notifySetting = i(init, "notificationSetting");
            users.put(current, u);
        }
        return u;
    }

    private JsonObject account(String phone) {
        for (JsonObject a : accounts) if (s(a, "phone").equals(phone)) return a;
        return null;
    }

    private static JsonObject sm(int status, String msg) {
        return obj("MSG", msg, "STATUS", status);
    }

    private static JsonObject bt5(int status, String msg, JsonElement dataPart) {
        JsonObject o = obj("STATUS", status, "MSG", msg);
        if (dataPart != null) o.add("DATA", dataPart);
        return o;
    }

    /** A copy without the server-only keys (those starting with '_'). */
    private static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue()));
            return o;
        }
        return e;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], tree(kv[k + 1]));
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(tree(x));
        return a;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr(((Collection<?>) v).toArray());
        return new JsonPrimitive(v.toString());
    }

    private static int i(JsonElement o, String k) {
        return o.getAsJsonObject().get(k).getAsInt();
    }

    private static String s(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String digits(String v) {
        return v.replaceAll("[^0-9]", "");
    }

    private static String first(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static String str(Map<String, List<String>> p, String k) {
        String v = first(p, k);
        if (v == null) throw new BadRequest("Нет параметра " + k);
        return v;
    }

    private static int intParam(Map<String, List<String>> p, String k) {
        String v = str(p, k).trim();
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new BadRequest("Параметр " + k + " должен быть числом: " + v);
        }
    }

    private static int intParam(Map<String, List<String>> p, String k, int def) {
        return first(p, k) == null ? def : intParam(p, k);
    }
}
