// Stand-in for the app's server (which cannot be had): the in-memory data of BuddyServer and the
// work behind its endpoints. JSON keys are the app models' @SerializedName keys.
package com.wellazo.buddyperformance.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data, seeded at start: accounts (with passwords, one still to be activated, one
 * signing in with a one-time code, one whose password its organisation manages), competencies by
 * category with behaviour levels, badges, KPIs, poll templates and polls, feedback requests and
 * notifications. Every answer is computed from this data; all methods are synchronized, as the
 * HTTP server runs requests on several threads.
 */
final class ServerData {

    // Result codes of the error answers (result_code / x-result-code).
    static final int OK = 0;
    static final int OTP_REQUIRED = 702;
    static final int BAD_REQUEST = 10000;
    static final int WRONG_CREDENTIALS = 10001;
    static final int UNKNOWN_ACCOUNT = 10002;
    static final int NOT_ACTIVATED = 10003;
    static final int INVALID_CODE = 10004;
    static final int INVALID_OTP = 10005;
    static final int WRONG_PASSWORD = 10007;
    static final int UNKNOWN_CLIENT = 10010;
    static final int FORBIDDEN = 10403;
    static final int NOT_FOUND = 10404;
    static final int ALREADY_DONE = 10409;
    // The codes the app's ApiConfig acts on: the first two send the user to sign-in, the last
    // refreshes the token.
    static final int NOT_SIGNED_IN = 20001;
    static final int SESSION_ENDED = 24912;
    static final int TOKEN_EXPIRED = 24913;

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss", Locale.US);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);

    private static final int LIKE = 10;
    private static final int PASS = 20;
    private static final Duration OTP_LIFETIME = Duration.ofMinutes(3);
    private static final Duration CODE_LIFETIME = Duration.ofDays(1);
    private static final Duration REFRESH_LIFETIME = Duration.ofDays(30);
    private static final Duration DELAYED_AFTER = Duration.ofDays(3);
    private static final int[] BADGE_STEPS = {1, 5, 10};
    private static final String[] BADGE_STEP_NAMES = {"Bronze", "Silver", "Gold"};

    /**
     * An answer the server refuses, with its HTTP status and result code.
     */
    static final class Failure extends Exception {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * The answer to a sign-in: the token, or the phone verification when a code was sent.
     */
    static final class Login {
        final int code;
        final JsonObject json;

        Login(int code, JsonObject json) {
            this.code = code;
            this.json = json;
        }
    }

    private static final class Employee {
        int id;
        String name;
        String email;
        String password;
        String phone;
        boolean otpRequired;
        // The organisation manages the password: the route turns change and recovery off.
        boolean passwordLocked;
        String title;
        int teamId;
        boolean manager;
    }

    private static final class Level {
        int id;
        int index;
        double min;
        double max;
        final List<String[]> behaviours = new ArrayList<>();
    }

    private static final class Competency {
        int id;
        String name;
        String description;
        int categoryId;
        int weight;
        final List<Level> levels = new ArrayList<>();
    }

    /**
     * A competency an employee is assessed on; its id is the "employee goal" id of the requests.
     */
    private static final class EmployeeCompetency {
        int id;
        int employeeId;
        int competencyId;
        double base;
    }

    private static final class Card {
        int id;
        int requestId;
        int employeeCompetencyId;
        int response;
        String note;
    }

    private static final class FeedbackRequest {
        int id;
        int requesterId;
        int requesteeId;
        String subject;
        LocalDateTime created;
        final List<Card> cards = new ArrayList<>();

        boolean completed() {
            for (Card card : cards) {
                if (card.response == 0) return false;
            }
            return true;
        }
    }

    private static final class DirectFeedback {
        int giverId;
        int employeeCompetencyId;
        int response;
        String note;
    }

    private static final class Badge {
        int id;
        String name;
        String description;
        int type;
        // Type 1 counts the likes on this competency; type 2 counts one of the employee's deeds.
        int competencyId;
        String deed;
    }

    private static final class Kpi {
        int id;
        int employeeId;
        int year;
        String name;
        int graphType;
        String value;
    }

    private static final class Question {
        int id;
        String text;
        String description;
        int answerType;
        boolean commentMandatory;
        final Map<Integer, String> answers = new LinkedHashMap<>();
        final Map<Integer, String> labels = new LinkedHashMap<>();
    }

    private static final class Template {
        int id;
        String title;
        String description;
        int type;
        final List<Question> questions = new ArrayList<>();
    }

    private static final class Poll {
        int id;
        int templateId;
        int creatorId;
        int targetId;
        LocalDate start;
        LocalDate end;
        LocalDateTime created;
        List<Integer> responderIds = new ArrayList<>();
    }

    private static final class PollAnswer {
        int pollId;
        int employeeId;
        int questionId;
        Integer answerId;
        Integer labelId;
        String text;
        String comment;
    }

    private static final class Notification {
        int id;
        int employeeId;
        String title;
        String text;
        LocalDateTime created;
        boolean read;
        String documentType;
        String documentId;
    }

    private static final class Session {
        String token;
        String refreshToken;
        int employeeId;
        LocalDateTime expires;
        LocalDateTime refreshExpires;
        boolean revoked;
    }

    private static final class Code {
        int employeeId;
        LocalDateTime expires;
        String phone;
    }

    private final Clock clock;
    private final Duration tokenLifetime;
    private final String clientId;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    // Organisation settings (organization_setting of every employee).
    private final Map<String, Boolean> settings = new LinkedHashMap<>();
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final Map<Integer, Employee> employees = new LinkedHashMap<>();
    private final Map<Integer, Competency> competencies = new LinkedHashMap<>();
    private final List<EmployeeCompetency> employeeCompetencies = new ArrayList<>();
    private final Map<Integer, FeedbackRequest> requests = new LinkedHashMap<>();
    private final List<DirectFeedback> directFeedback = new ArrayList<>();
    private final Map<Integer, Badge> badges = new LinkedHashMap<>();
    private final List<Kpi> kpis = new ArrayList<>();
    private final Map<Integer, Template> templates = new LinkedHashMap<>();
    private final Map<Integer, Poll> polls = new LinkedHashMap<>();
    private final List<PollAnswer> pollAnswers = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    // Activation and recovery codes, and the one-time codes of sign-ins waiting for them.
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<String, Code> otps = new LinkedHashMap<>();
    private final List<String> outbox = new ArrayList<>();

    ServerData(Clock clock, Duration tokenLifetime, String clientId) {
        this.clock = clock;
        this.tokenLifetime = tokenLifetime;
        this.clientId = clientId;
        seed();
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private int newId() {
        return nextId++;
    }

    // Seed

    private void seed() {
        settings.put("fb_without_request", true);
        settings.put("fb_without_request_to_director", false);
        settings.put("hide_competency_detail", false);
        settings.put("note_is_required_for_like_without_request", false);
        settings.put("note_is_required_for_pass_without_request", true);
        settings.put("note_is_required_for_like_feedback", false);
        settings.put("note_is_required_for_pass_feedback", true);

        addEmployee(1, "Alice Moreau", "alice@example.com", "alice-pass-1", "Team Lead", 1, true);
        addEmployee(2, "Bruno Keller", "bruno@example.com", "bruno-pass-1", "Developer", 1, false);
        Employee otp = addEmployee(3, "Chiara Lenz", "chiara@example.com", "chiara-pass-1", "Designer", 1, false);
        otp.otpRequired = true;
        otp.phone = "+15550100003";
        addEmployee(4, "Dario Novak", "dario@example.com", null, "Junior Developer", 1, false);
        addEmployee(5, "Elif Yilmaz", "elif@example.com", "elif-pass-1", "Director", 2, true);
        addEmployee(6, "Femi Adeyemi", "femi@example.com", "femi-pass-1", "Analyst", 2, false).passwordLocked = true;
        // The account to be activated gets its activation code, as if sent by e-mail.
        issueCode(employees.get(4), "activation");

        categories.put(1, "Collaboration");
        categories.put(2, "Delivery");
        addCompetency(1, "Teamwork", "Works with others towards shared goals.", 1, 2);
        addCompetency(2, "Communication", "Shares information clearly and on time.", 1, 1);
        addCompetency(3, "Ownership", "Takes responsibility for results.", 2, 3);
        addCompetency(4, "Quality", "Delivers work that meets the standard.", 2, 2);

        double[] bases = {3.8, 3.1, 2.4, 4.2, 1.7, 2.9};
        for (Employee employee : employees.values()) {
            for (Competency competency : competencies.values()) {
                EmployeeCompetency ec = new EmployeeCompetency();
                ec.id = employee.id * 100 + competency.id;
                ec.employeeId = employee.id;
                ec.competencyId = competency.id;
                ec.base = bases[(employee.id + competency.id) % bases.length];
                employeeCompetencies.add(ec);
            }
        }

        addBadge(1, "Team Player", "Liked for teamwork by colleagues.", 1, 1, null);
        addBadge(2, "Clear Voice", "Liked for communication by colleagues.", 1, 2, null);
        addBadge(3, "Feedback Giver", "Gave feedback to colleagues.", 2, 0, "feedback");
        addBadge(4, "Poll Starter", "Started polls for the team.", 2, 0, "polls");

        int year = now().getYear();
        String[][] kpiNames = {{"Sales target", "1"}, {"Customer satisfaction", "2"}, {"On-time delivery", "1"}};
        for (Employee employee : employees.values()) {
            for (int y = year - 1; y <= year; y++) {
                for (int k = 0; k < kpiNames.length; k++) {
                    Kpi kpi = new Kpi();
                    kpi.id = newId();
                    kpi.employeeId = employee.id;
                    kpi.year = y;
                    kpi.name = kpiNames[k][0];
                    kpi.graphType = Integer.parseInt(kpiNames[k][1]);
                    // A done/undone KPI (graph type 1) is "1" when done and "0" when not.
                    kpi.value = kpi.graphType == 1 ? String.valueOf((employee.id + k / 2 + y) % 2)
                            : String.valueOf(40 + (employee.id * 7 + k * 13 + y) % 60);
                    kpis.add(kpi);
                }
            }
        }
        // A newcomer in a team of their own: no colleagues, competencies, badges or KPIs yet.
        addEmployee(7, "Gita Holm", "gita@example.com", "gita-pass-1", "Trainee", 3, false);

        Template pulse = addTemplate(1, "Team pulse", "How the team works together.", 2);
        Question q = addQuestion(pulse, "Which practice helps the team most?", 1, false);
        q.description = "Pick the one you would keep if you could keep only one.";
        q.answers.put(newId(), "Daily stand-up");
        q.answers.put(newId(), "Pair work");
        q.answers.put(newId(), "Retrospectives");
        q = addQuestion(pulse, "Would you recommend the team to a friend?", 2, false);
        q.answers.put(newId(), "Yes");
        q.answers.put(newId(), "No");
        q = addQuestion(pulse, "How clear are the team's goals?", 3, false);
        q.description = "1 is not clear at all, 10 is perfectly clear.";
        for (int i = 1; i <= 10; i++) q.answers.put(newId(), String.valueOf(i));
        q = addQuestion(pulse, "How well does the team share knowledge?", 4, true);
        q.description = "Please say why in a comment.";
        String[] five = {"Very poorly", "Poorly", "Fairly", "Well", "Very well"};
        for (String answer : five) q.answers.put(newId(), answer);
        q = addQuestion(pulse, "What should the team start and stop doing?", 5, false);
        q.labels.put(newId(), "Start");
        q.labels.put(newId(), "Stop");
        Template checkIn = addTemplate(2, "Manager check-in", "How the target's manager supports them.", 3);
        q = addQuestion(checkIn, "Does your manager give regular feedback?", 2, false);
        q.answers.put(newId(), "Yes");
        q.answers.put(newId(), "No");
        q = addQuestion(checkIn, "How supported do you feel?", 4, false);
        for (String answer : five) q.answers.put(newId(), answer);
        Template retro = addTemplate(3, "Project retro", "Looking back at the last project.", 2);
        q = addQuestion(retro, "What went well?", 5, false);
        q.labels.put(newId(), "Went well");
        q = addQuestion(retro, "Rate the project overall.", 3, true);
        for (int i = 1; i <= 10; i++) q.answers.put(newId(), String.valueOf(i));

        LocalDateTime now = now();
        Poll poll = addPoll(pulse.id, 1, 4, Arrays.asList(2, 3), now.minusDays(2));
        notify(2, "New poll", employees.get(1).name + " asks you to answer \"" + pulse.title + "\".", "6", poll.id, now.minusDays(2));
        notify(3, "New poll", employees.get(1).name + " asks you to answer \"" + pulse.title + "\".", "6", poll.id, now.minusDays(2));
        poll = addPoll(checkIn.id, 5, 6, Collections.singletonList(1), now.minusDays(1));
        notify(1, "New poll", employees.get(5).name + " asks you to answer \"" + checkIn.title + "\".", "6", poll.id, now.minusDays(1));

        // Open requests in Alice's feed box (one of them late), one in Bruno's, and one done.
        addRequest(2, 1, "Sprint review feedback", now.minusHours(5), 1, 2);
        addRequest(5, 1, "Quarterly ownership check", now.minusDays(6), 3);
        addRequest(3, 2, "Design hand-off", now.minusDays(1), 4);
        FeedbackRequest done = addRequest(1, 2, "Onboarding buddy", now.minusDays(10), 1);
        done.cards.get(0).response = LIKE;
        done.cards.get(0).note = "Always ready to help.";
        Notification read = notify(1, "Feedback received", employees.get(2).name + " gave you feedback.", "3", done.id, now.minusDays(9));
        read.read = true;
        // That like earned Alice the bronze step of Team Player; type "4" opens the badge.
        notify(1, "New badge", "You earned the Team Player badge.", "4", 1, now.minusDays(9));
    }

    private Employee addEmployee(int id, String name, String email, String password, String title, int teamId,
            boolean manager) {
        Employee employee = new Employee();
        employee.id = id;
        employee.name = name;
        employee.email = email;
        employee.password = password;
        employee.title = title;
        employee.teamId = teamId;
        employee.manager = manager;
        employees.put(id, employee);
        return employee;
    }

    private void addCompetency(int id, String name, String description, int categoryId, int weight) {
        Competency competency = new Competency();
        competency.id = id;
        competency.name = name;
        competency.description = description;
        competency.categoryId = categoryId;
        competency.weight = weight;
        double[][] ranges = {{0, 2}, {2, 3.5}, {3.5, 5}};
        String[] stages = {"Developing", "Proficient", "Role model"};
        for (int i = 0; i < ranges.length; i++) {
            Level level = new Level();
            level.id = id * 10 + i + 1;
            level.index = i + 1;
            level.min = ranges[i][0];
            level.max = ranges[i][1];
            level.behaviours.add(new String[]{String.valueOf(newId()), stages[i] + " in " + name.toLowerCase(Locale.US),
                    stages[i] + ": " + description});
            level.behaviours.add(new String[]{String.valueOf(newId()), stages[i] + " example",
                    "Shows " + name.toLowerCase(Locale.US) + " at the " + stages[i].toLowerCase(Locale.US) + " level."});
            competency.levels.add(level);
        }
        competencies.put(id, competency);
    }

    private void addBadge(int id, String name, String description, int type, int competencyId, String deed) {
        Badge badge = new Badge();
        badge.id = id;
        badge.name = name;
        badge.description = description;
        badge.type = type;
        badge.competencyId = competencyId;
        badge.deed = deed;
        badges.put(id, badge);
    }

    private Template addTemplate(int id, String title, String description, int type) {
        Template template = new Template();
        template.id = id;
        template.title = title;
        template.description = description;
        template.type = type;
        templates.put(id, template);
        return template;
    }

    private Question addQuestion(Template template, String text, int answerType, boolean commentMandatory) {
        Question question = new Question();
        question.id = newId();
        question.text = text;
        question.description = "";
        question.answerType = answerType;
        question.commentMandatory = commentMandatory;
        template.questions.add(question);
        return question;
    }

    private Poll addPoll(int templateId, int creatorId, int targetId, List<Integer> responderIds, LocalDateTime created) {
        Poll poll = new Poll();
        poll.id = newId();
        poll.templateId = templateId;
        poll.creatorId = creatorId;
        poll.targetId = targetId;
        poll.responderIds = new ArrayList<>(responderIds);
        poll.created = created;
        poll.start = created.toLocalDate();
        poll.end = created.toLocalDate().plusDays(14);
        polls.put(poll.id, poll);
        return poll;
    }

    private FeedbackRequest addRequest(int requesterId, int requesteeId, String subject, LocalDateTime created,
            int... competencyIds) {
        FeedbackRequest request = new FeedbackRequest();
        request.id = newId();
        request.requesterId = requesterId;
        request.requesteeId = requesteeId;
        request.subject = subject;
        request.created = created;
        for (int competencyId : competencyIds) {
            Card card = new Card();
            card.id = newId();
            card.requestId = request.id;
            card.employeeCompetencyId = requesterId * 100 + competencyId;
            request.cards.add(card);
        }
        requests.put(request.id, request);
        return request;
    }

    private Notification notify(int employeeId, String title, String text, String documentType, Object documentId,
            LocalDateTime created) {
        Notification notification = new Notification();
        notification.id = newId();
        notification.employeeId = employeeId;
        notification.title = title;
        notification.text = text;
        notification.created = created;
        notification.documentType = documentType;
        notification.documentId = String.valueOf(documentId);
        notifications.add(notification);
        return notification;
    }

    // Accounts and sessions

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private String randomDigits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }

    /**
     * Keeps and prints a message a real server would send by e-mail or SMS.
     */
    private void send(String message) {
        outbox.add(message);
        System.out.println("[buddy server] " + message);
    }

    /**
     * The messages a real server would have sent (codes), newest last.
     */
    synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    void checkClient(String id) throws Failure {
        if (id == null || !id.equals(clientId)) {
            throw new Failure(400, UNKNOWN_CLIENT, "Unknown client.");
        }
    }

    private Employee findByUsername(String username) {
        if (username == null) return null;
        for (Employee employee : employees.values()) {
            if (employee.email.equalsIgnoreCase(username.trim())) return employee;
        }
        return null;
    }

    private Employee account(String username) throws Failure {
        Employee employee = findByUsername(username);
        if (employee == null) throw new Failure(404, UNKNOWN_ACCOUNT, "No account is registered for " + username + ".");
        return employee;
    }

    private JsonObject startSession(Employee employee) {
        Session session = new Session();
        session.token = randomToken();
        session.refreshToken = randomToken();
        session.employeeId = employee.id;
        session.expires = now().plus(tokenLifetime);
        session.refreshExpires = now().plus(REFRESH_LIFETIME);
        sessions.put(session.token, session);
        JsonObject json = new JsonObject();
        json.addProperty("user_token", session.token);
        json.addProperty("refresh_token", session.refreshToken);
        json.addProperty("expiration_date", DATE_TIME.format(session.expires));
        return json;
    }

    /**
     * The signed-in employee of a token: an unknown token is not signed in, a revoked one has
     * ended and an old one has expired (the app then refreshes it).
     */
    synchronized int authenticate(String token) throws Failure {
        Session session = token != null ? sessions.get(token) : null;
        if (session == null) throw new Failure(401, NOT_SIGNED_IN, "Please sign in.");
        if (session.revoked) throw new Failure(401, SESSION_ENDED, "Your session has ended, please sign in again.");
        if (!now().isBefore(session.expires)) throw new Failure(401, TOKEN_EXPIRED, "Your session has expired.");
        return session.employeeId;
    }

    /**
     * Either the token (result code 0) or, for an account signing in with a one-time code, the
     * phone verification to show (result code 702); the code goes to the outbox.
     */
    synchronized Login login(String email, String password) throws Failure {
        Employee employee = findByUsername(email);
        if (employee == null || password == null) {
            throw new Failure(400, WRONG_CREDENTIALS, "The e-mail or password is wrong.");
        }
        if (employee.password == null) {
            throw new Failure(400, NOT_ACTIVATED, "This account is not activated yet.");
        }
        if (!employee.password.equals(password)) {
            throw new Failure(400, WRONG_CREDENTIALS, "The e-mail or password is wrong.");
        }
        if (employee.otpRequired) {
            return new Login(OTP_REQUIRED, sendOtp(employee, "sms"));
        }
        return new Login(OK, startSession(employee));
    }

    private JsonObject sendOtp(Employee employee, String reason) {
        // One pending code per phone: a new one replaces the old.
        otps.values().removeIf(code -> employee.phone.equals(code.phone));
        String otp;
        do {
            otp = randomDigits(6);
        } while (otps.containsKey(otp));
        Code code = new Code();
        code.employeeId = employee.id;
        code.phone = employee.phone;
        code.expires = now().plus(OTP_LIFETIME);
        otps.put(otp, code);
        send("Code by " + reason + " to " + employee.phone + ": your sign-in code is " + otp);
        JsonObject verification = new JsonObject();
        verification.addProperty("phone_number", employee.phone);
        verification.addProperty("expire_date", DATE_TIME.format(code.expires));
        verification.addProperty("remaining_seconds", OTP_LIFETIME.getSeconds());
        return verification;
    }

    synchronized JsonObject validateOtp(String otp) throws Failure {
        Code code = otp != null ? otps.get(otp.trim()) : null;
        if (code == null || !now().isBefore(code.expires)) {
            throw new Failure(400, INVALID_OTP, "The code is wrong or has expired.");
        }
        otps.remove(otp.trim());
        return startSession(employees.get(code.employeeId));
    }

    synchronized JsonObject resendCode(String reason, String phoneNumber) throws Failure {
        for (Employee employee : employees.values()) {
            if (employee.phone != null && employee.phone.equals(phoneNumber) && otps.values().stream()
                    .anyMatch(code -> phoneNumber.equals(code.phone))) {
                return sendOtp(employee, reason);
            }
        }
        throw new Failure(404, NOT_FOUND, "No sign-in is waiting for a code on " + phoneNumber + ".");
    }

    synchronized JsonObject refresh(String refreshToken) throws Failure {
        for (Session session : sessions.values()) {
            if (session.refreshToken.equals(refreshToken) && !session.revoked && now().isBefore(session.refreshExpires)) {
                session.revoked = true;
                return startSession(employees.get(session.employeeId));
            }
        }
        throw new Failure(401, SESSION_ENDED, "Your session has ended, please sign in again.");
    }

    synchronized void logout(String token) {
        Session session = sessions.get(token);
        if (session != null) session.revoked = true;
    }

    /**
     * An account that has no password yet gets a new activation code by e-mail: the app checks the
     * address at the username step and again when the user asks for a new code.
     */
    synchronized JsonObject checkEmail(String username) throws Failure {
        Employee employee = account(username);
        if (employee.password == null) {
            issueCode(employee, "activation");
        }
        JsonObject json = new JsonObject();
        json.addProperty("username", employee.email);
        json.addProperty("email", employee.email);
        json.addProperty("has_password", employee.password != null);
        return json;
    }

    /**
     * The addresses that serve the user's organisation: this server, as the client reached it.
     */
    synchronized JsonObject route(String username, String ownUrl) throws Failure {
        Employee employee = account(username);
        JsonObject json = new JsonObject();
        json.addProperty("base_url", ownUrl);
        json.addProperty("domain_url", ownUrl);
        json.addProperty("password_change_disabled", employee.passwordLocked);
        json.addProperty("password_recovery_disabled", employee.passwordLocked);
        return json;
    }

    private void issueCode(Employee employee, String purpose) {
        String value;
        do {
            value = randomDigits(8);
        } while (codes.containsKey(value));
        Code code = new Code();
        code.employeeId = employee.id;
        code.expires = now().plus(CODE_LIFETIME);
        codes.put(value, code);
        send("E-mail to " + employee.email + ": your " + purpose + " code is " + value);
    }

    private Code code(String value) throws Failure {
        Code code = value != null ? codes.get(value.trim()) : null;
        if (code == null || !now().isBefore(code.expires)) {
            throw new Failure(400, INVALID_CODE, "The code is wrong or has expired.");
        }
        return code;
    }

    synchronized JsonObject forgotPassword(String username) throws Failure {
        Employee employee = account(username);
        issueCode(employee, "recovery");
        return result(OK, "A recovery code was sent to " + employee.email + ".");
    }

    synchronized JsonObject verifyCode(String value) throws Failure {
        Employee employee = employees.get(code(value).employeeId);
        JsonObject json = new JsonObject();
        json.addProperty("username", employee.email);
        json.addProperty("email", employee.email);
        return json;
    }

    synchronized JsonObject setPassword(String value, String password) throws Failure {
        Code code = code(value);
        Employee employee = employees.get(code.employeeId);
        employee.password = password;
        codes.remove(value.trim());
        return startSession(employee);
    }

    /**
     * The new password ends every other session of the employee.
     */
    synchronized JsonObject changePassword(int me, JsonObject body) throws Failure {
        Employee employee = employees.get(me);
        if (!string(body, "current_password", true).equals(employee.password)) {
            throw new Failure(400, WRONG_PASSWORD, "The current password is wrong.");
        }
        employee.password = string(body, "new_password", true);
        for (Session session : sessions.values()) {
            if (session.employeeId == me) session.revoked = true;
        }
        return startSession(employee);
    }

    static JsonObject result(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("result_code", code);
        json.addProperty("result_message", message);
        return json;
    }

    // Request bodies

    static String string(JsonObject body, String key, boolean required) throws Failure {
        JsonElement value = body != null ? body.get(key) : null;
        if (value == null || value.isJsonNull()) {
            if (required) throw new Failure(400, BAD_REQUEST, "\"" + key + "\" is missing.");
            return null;
        }
        return value.getAsString();
    }

    static int integer(JsonObject body, String key) throws Failure {
        try {
            return Integer.parseInt(string(body, key, true));
        } catch (NumberFormatException | IllegalStateException e) {
            throw new Failure(400, BAD_REQUEST, "\"" + key + "\" is not a number.");
        }
    }

    static List<Integer> integers(JsonObject body, String key) throws Failure {
        JsonElement value = body != null ? body.get(key) : null;
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().size() == 0) {
            throw new Failure(400, BAD_REQUEST, "\"" + key + "\" needs at least one id.");
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : value.getAsJsonArray()) ids.add(id.getAsInt());
        return ids;
    }

    private static LocalDate date(JsonObject body, String key) throws Failure {
        try {
            return LocalDate.parse(string(body, key, true), DATE);
        } catch (DateTimeParseException e) {
            throw new Failure(400, BAD_REQUEST, "\"" + key + "\" is not a yyyyMMdd date.");
        }
    }

    // Employees

    private Employee employee(int id) throws Failure {
        Employee employee = employees.get(id);
        if (employee == null) throw new Failure(404, NOT_FOUND, "No employee " + id + ".");
        return employee;
    }

    private JsonObject requesterJson(Employee employee, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", employee.id);
        json.addProperty("full_name", employee.name);
        json.addProperty("image_url", base + "api/images/employee-" + employee.id + ".png");
        JsonObject title = new JsonObject();
        title.addProperty("id", employee.id);
        title.addProperty("name", employee.title);
        title.addProperty("description", employee.title);
        title.addProperty("category_id", employee.teamId);
        title.addProperty("category_name", "Team " + employee.teamId);
        json.add("title", title);
        JsonObject organisation = new JsonObject();
        for (Map.Entry<String, Boolean> setting : settings.entrySet()) {
            organisation.addProperty(setting.getKey(), setting.getValue());
        }
        json.add("organization_setting", organisation);
        json.addProperty("is_manager", employee.manager);
        return json;
    }

    private JsonObject personJson(Employee employee, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("full_name", employee.name);
        json.addProperty("image_url", base + "api/images/employee-" + employee.id + ".png");
        return json;
    }

    synchronized JsonObject currentEmployee(int me, String base) {
        return requesterJson(employees.get(me), base);
    }

    /**
     * Employees whose name or e-mail holds the search text, by name; with isPrivate only the
     * caller's team. Pages start at 1.
     */
    synchronized JsonArray searchEmployees(int me, String search, int page, int limit, boolean isPrivate, String base) {
        String text = search != null ? search.trim().toLowerCase(Locale.ROOT) : "";
        int team = employees.get(me).teamId;
        List<Employee> found = new ArrayList<>();
        for (Employee employee : employees.values()) {
            if (isPrivate && employee.teamId != team) continue;
            if (employee.name.toLowerCase(Locale.ROOT).contains(text) || employee.email.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(employee);
            }
        }
        found.sort(Comparator.comparing(employee -> employee.name));
        JsonArray json = new JsonArray();
        for (Employee employee : page(found, (page - 1) * limit, limit)) json.add(requesterJson(employee, base));
        return json;
    }

    static <T> List<T> page(List<T> items, int offset, int limit) {
        if (offset < 0 || limit <= 0 || offset >= items.size()) return Collections.emptyList();
        return items.subList(offset, Math.min(items.size(), offset + limit));
    }

    synchronized JsonArray colleagues(int employeeId, String scope, String base) throws Failure {
        Employee of = employee(employeeId);
        JsonArray json = new JsonArray();
        for (Employee employee : employees.values()) {
            if (employee.id == of.id || ("team".equals(scope) && employee.teamId != of.teamId)) continue;
            JsonObject detail = new JsonObject();
            detail.add("summary", requesterJson(employee, base));
            json.add(detail);
        }
        return json;
    }

    // Competencies

    private Competency competency(int id) throws Failure {
        Competency competency = competencies.get(id);
        if (competency == null) throw new Failure(404, NOT_FOUND, "No competency " + id + ".");
        return competency;
    }

    private JsonObject competencyJson(Competency competency) {
        JsonObject json = new JsonObject();
        json.addProperty("id", competency.id);
        json.addProperty("name", competency.name);
        json.addProperty("description", competency.description);
        json.addProperty("category_id", competency.categoryId);
        json.addProperty("category_name", categories.get(competency.categoryId));
        return json;
    }

    private JsonObject levelJson(Competency competency, Level level) {
        JsonObject json = new JsonObject();
        json.addProperty("id", level.id);
        json.addProperty("index", level.index);
        JsonArray behaviours = new JsonArray();
        for (String[] behaviour : level.behaviours) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(behaviour[0]));
            item.addProperty("name", behaviour[1]);
            item.addProperty("description", behaviour[2]);
            item.addProperty("category_id", competency.categoryId);
            item.addProperty("category_name", categories.get(competency.categoryId));
            behaviours.add(item);
        }
        json.add("behaviors", behaviours);
        json.addProperty("min", decimal(level.min));
        json.addProperty("max", decimal(level.max));
        return json;
    }

    static String decimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * All competencies, grouped by category.
     */
    synchronized JsonArray competencies() {
        List<Competency> sorted = new ArrayList<>(competencies.values());
        sorted.sort(Comparator.comparingInt((Competency c) -> c.categoryId).thenComparingInt(c -> c.id));
        JsonArray json = new JsonArray();
        for (Competency competency : sorted) json.add(competencyJson(competency));
        return json;
    }

    synchronized JsonObject competencyDetail(int id) throws Failure {
        Competency competency = competency(id);
        JsonObject json = new JsonObject();
        json.add("information", competencyJson(competency));
        JsonArray levels = new JsonArray();
        for (Level level : competency.levels) levels.add(levelJson(competency, level));
        json.add("levels", levels);
        return json;
    }

    private EmployeeCompetency employeeCompetency(int id) throws Failure {
        for (EmployeeCompetency ec : employeeCompetencies) {
            if (ec.id == id) return ec;
        }
        throw new Failure(404, NOT_FOUND, "No employee goal " + id + ".");
    }

    /**
     * The employee competency a goal belongs to: a goal's id is its competency's id followed by the
     * level's index.
     */
    private EmployeeCompetency employeeGoal(int goalId) throws Failure {
        return employeeCompetency(goalId / 10);
    }

    /**
     * The seeded value weighs as three answers; a like counts 5 and a pass 1, on a 0 to 5 scale.
     */
    private double value(EmployeeCompetency ec) {
        double sum = ec.base * 3;
        int count = 3;
        for (FeedbackRequest request : requests.values()) {
            for (Card card : request.cards) {
                if (card.employeeCompetencyId == ec.id && card.response != 0) {
                    sum += card.response == LIKE ? 5 : 1;
                    count++;
                }
            }
        }
        for (DirectFeedback feedback : directFeedback) {
            if (feedback.employeeCompetencyId == ec.id) {
                sum += feedback.response == LIKE ? 5 : 1;
                count++;
            }
        }
        return Math.round(sum / count * 10) / 10.0;
    }

    private static Level levelOf(Competency competency, double value) {
        Level found = competency.levels.get(0);
        for (Level level : competency.levels) {
            if (value >= level.min) found = level;
        }
        return found;
    }

    private JsonObject progressJson(EmployeeCompetency ec) {
        Competency competency = competencies.get(ec.competencyId);
        double value = value(ec);
        JsonObject json = new JsonObject();
        json.add("competency", competencyJson(competency));
        json.add("level", levelJson(competency, levelOf(competency, value)));
        json.addProperty("value", decimal(value));
        json.addProperty("id", ec.id);
        // One goal per level: active once the value is at the level's minimum, expecting its top.
        JsonArray goals = new JsonArray();
        for (Level level : competency.levels) {
            JsonObject goal = new JsonObject();
            goal.addProperty("id", ec.id * 10 + level.index);
            goal.addProperty("is_active", value >= level.min);
            goal.addProperty("actual", decimal(value));
            goal.addProperty("expected", decimal(level.max));
            goals.add(goal);
        }
        json.add("goals", goals);
        return json;
    }

    synchronized JsonArray employeeCompetencies(int employeeId) throws Failure {
        employee(employeeId);
        JsonArray json = new JsonArray();
        for (EmployeeCompetency ec : employeeCompetencies) {
            if (ec.employeeId == employeeId) json.add(progressJson(ec));
        }
        return json;
    }

    /**
     * The mean of the employee's competency values, weighted by each competency's weight, as a
     * percentage of the top of the scale (5).
     */
    synchronized String weightedPoint(int employeeId) throws Failure {
        employee(employeeId);
        double sum = 0;
        int weights = 0;
        for (EmployeeCompetency ec : employeeCompetencies) {
            if (ec.employeeId == employeeId) {
                int weight = competencies.get(ec.competencyId).weight;
                sum += value(ec) * weight;
                weights += weight;
            }
        }
        return String.format(Locale.US, "%.2f", weights > 0 ? sum / weights * 20 : 0);
    }

    // Badges and KPIs

    private JsonObject badgeJson(Badge badge, String base) {
        JsonObject summary = new JsonObject();
        summary.addProperty("id", badge.id);
        summary.addProperty("name", badge.name);
        summary.addProperty("description", badge.description);
        JsonObject json = new JsonObject();
        json.add("summary", summary);
        json.addProperty("image_url", base + "api/images/badge-" + badge.id + ".png");
        json.addProperty("type", badge.type);
        return json;
    }

    private int badgeCount(Badge badge, int employeeId) {
        int count = 0;
        if (badge.type == 1) {
            for (FeedbackRequest request : requests.values()) {
                for (Card card : request.cards) {
                    if (card.response == LIKE && card.employeeCompetencyId == employeeId * 100 + badge.competencyId) count++;
                }
            }
            for (DirectFeedback feedback : directFeedback) {
                if (feedback.response == LIKE && feedback.employeeCompetencyId == employeeId * 100 + badge.competencyId) count++;
            }
        } else if ("feedback".equals(badge.deed)) {
            for (FeedbackRequest request : requests.values()) {
                if (request.requesteeId == employeeId) {
                    for (Card card : request.cards) {
                        if (card.response != 0) count++;
                    }
                }
            }
            for (DirectFeedback feedback : directFeedback) {
                if (feedback.giverId == employeeId) count++;
            }
        } else if ("polls".equals(badge.deed)) {
            for (Poll poll : polls.values()) {
                if (poll.creatorId == employeeId) count++;
            }
        }
        return count;
    }

    private JsonObject stepJson(Badge badge, int count, String base) {
        int index = 0;
        while (index < BADGE_STEPS.length && count >= BADGE_STEPS[index]) index++;
        String description = index == 0 ? "Not earned yet" : BADGE_STEP_NAMES[index - 1];
        if (index < BADGE_STEPS.length) {
            description += ": " + count + " of " + BADGE_STEPS[index] + " for " + BADGE_STEP_NAMES[index];
        }
        JsonObject json = new JsonObject();
        json.addProperty("description", description);
        json.addProperty("image_url", base + "api/images/badge-" + badge.id + "-" + index + ".png");
        json.addProperty("index", index);
        return json;
    }

    synchronized JsonArray badges(String base) {
        JsonArray json = new JsonArray();
        for (Badge badge : badges.values()) json.add(badgeJson(badge, base));
        return json;
    }

    synchronized JsonObject badgeDetail(int me, int id, String base) throws Failure {
        Badge badge = badges.get(id);
        if (badge == null) throw new Failure(404, NOT_FOUND, "No badge " + id + ".");
        JsonObject json = new JsonObject();
        json.add("badge_info", badgeJson(badge, base));
        json.add("progress", stepJson(badge, badgeCount(badge, me), base));
        return json;
    }

    /**
     * The badges the employee has earned at least once.
     */
    synchronized JsonArray employeeBadges(int employeeId, String base) throws Failure {
        employee(employeeId);
        JsonArray json = new JsonArray();
        for (Badge badge : badges.values()) {
            int count = badgeCount(badge, employeeId);
            if (count == 0) continue;
            JsonObject item = new JsonObject();
            item.add("badge_info", badgeJson(badge, base));
            item.addProperty("count", count);
            item.add("progress", stepJson(badge, count, base));
            json.add(item);
        }
        return json;
    }

    synchronized JsonArray kpis(int me, int year) {
        JsonArray json = new JsonArray();
        for (Kpi kpi : kpis) {
            if (kpi.employeeId != me || kpi.year != year) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", kpi.id);
            item.addProperty("graph_type", kpi.graphType);
            item.addProperty("name", kpi.name);
            item.addProperty("value", kpi.value);
            json.add(item);
        }
        return json;
    }

    // Feedback

    private FeedbackRequest request(int me, int id) throws Failure {
        FeedbackRequest request = requests.get(id);
        if (request == null) throw new Failure(404, NOT_FOUND, "No feedback request " + id + ".");
        if (request.requesteeId != me && request.requesterId != me) {
            throw new Failure(403, FORBIDDEN, "This feedback request is not yours.");
        }
        return request;
    }

    private boolean delayed(LocalDateTime created) {
        return created.plus(DELAYED_AFTER).isBefore(now());
    }

    synchronized JsonObject feedbackRequest(int me, int id, String base) throws Failure {
        FeedbackRequest request = request(me, id);
        JsonObject json = new JsonObject();
        json.addProperty("id", request.id);
        json.addProperty("subject", request.subject);
        json.add("requester", requesterJson(employees.get(request.requesterId), base));
        json.addProperty("create_date", DATE_TIME.format(request.created));
        json.addProperty("is_response_delayed", !request.completed() && delayed(request.created));
        json.addProperty("inbox_item_type", 1);
        return json;
    }

    private JsonObject cardJson(Card card) throws Failure {
        JsonObject json = new JsonObject();
        json.addProperty("id", card.id);
        json.add("competency_card", progressJson(employeeCompetency(card.employeeCompetencyId)));
        json.addProperty("is_completed", card.response != 0);
        return json;
    }

    synchronized JsonArray cards(int me, int id) throws Failure {
        JsonArray json = new JsonArray();
        for (Card card : request(me, id).cards) json.add(cardJson(card));
        return json;
    }

    synchronized JsonObject feedbackRequestDetail(int me, int id, String base) throws Failure {
        FeedbackRequest request = request(me, id);
        JsonObject json = new JsonObject();
        json.addProperty("id", request.id);
        json.addProperty("subject", request.subject);
        json.add("requester", requesterJson(employees.get(request.requesterId), base));
        json.add("requestee", requesterJson(employees.get(request.requesteeId), base));
        json.addProperty("create_date", DATE_TIME.format(request.created));
        JsonArray feedbacks = new JsonArray();
        for (Card card : request.cards) {
            JsonObject feedback = new JsonObject();
            feedback.add("summary", cardJson(card));
            feedback.addProperty("response", card.response);
            feedback.add("note", card.note != null ? new com.google.gson.JsonPrimitive(card.note) : JsonNull.INSTANCE);
            feedbacks.add(feedback);
        }
        json.add("feedbacks", feedbacks);
        return json;
    }

    /**
     * A like or pass on a card of a request made to the caller; the last card completes the
     * request, which leaves the feed box and is reported to the requester.
     */
    synchronized JsonObject answerCard(int me, int cardId, boolean like, JsonObject body) throws Failure {
        for (FeedbackRequest request : requests.values()) {
            for (Card card : request.cards) {
                if (card.id != cardId) continue;
                if (request.requesteeId != me) throw new Failure(403, FORBIDDEN, "This feedback card is not yours.");
                if (card.response != 0) throw new Failure(409, ALREADY_DONE, "This card has already been answered.");
                String note = note(body, like ? "note_is_required_for_like_feedback" : "note_is_required_for_pass_feedback");
                card.response = like ? LIKE : PASS;
                card.note = note;
                if (request.completed()) {
                    notify(request.requesterId, "Feedback received", employees.get(me).name + " gave you feedback on \""
                            + request.subject + "\".", "3", request.id, now());
                }
                return result(OK, like ? "Liked." : "Passed.");
            }
        }
        throw new Failure(404, NOT_FOUND, "No feedback card " + cardId + ".");
    }

    private String note(JsonObject body, String requiredSetting) throws Failure {
        String note = string(body, "note", false);
        if (settings.get(requiredSetting) && (note == null || note.trim().isEmpty())) {
            throw new Failure(400, BAD_REQUEST, "A note is required.");
        }
        return note;
    }

    synchronized JsonObject feedbackWithoutRequest(int me, boolean like, JsonObject body) throws Failure {
        if (!settings.get("fb_without_request")) {
            throw new Failure(403, FORBIDDEN, "Feedback without a request is turned off.");
        }
        Employee employee = employee(integer(body, "employee_id"));
        if (employee.id == me) throw new Failure(400, BAD_REQUEST, "You cannot give feedback to yourself.");
        if (isDirector(employee) && !settings.get("fb_without_request_to_director")) {
            throw new Failure(403, FORBIDDEN, "Feedback without a request to a director is turned off.");
        }
        EmployeeCompetency ec = employeeGoal(integer(body, "employee_goal_id"));
        if (ec.employeeId != employee.id) throw new Failure(400, BAD_REQUEST, "The goal is not the employee's.");
        DirectFeedback feedback = new DirectFeedback();
        feedback.giverId = me;
        feedback.employeeCompetencyId = ec.id;
        feedback.response = like ? LIKE : PASS;
        feedback.note = note(body, like ? "note_is_required_for_like_without_request" : "note_is_required_for_pass_without_request");
        directFeedback.add(feedback);
        notify(employee.id, "Feedback received", employees.get(me).name + " gave you feedback on "
                + competencies.get(ec.competencyId).name + ".", "5", "", now());
        return result(OK, like ? "Liked." : "Passed.");
    }

    private static boolean isDirector(Employee employee) {
        return employee.title.equals("Director");
    }

    /**
     * One request per asked employee, with a card for each of the caller's chosen competencies.
     */
    synchronized JsonObject requestFeedback(int me, JsonObject body) throws Failure {
        String subject = string(body, "subject", true);
        if (subject.trim().isEmpty()) throw new Failure(400, BAD_REQUEST, "The subject is empty.");
        List<Integer> employeeIds = integers(body, "employee_ids");
        List<Integer> goalIds = integers(body, "employee_goal_ids");
        for (int id : employeeIds) {
            if (employee(id).id == me) throw new Failure(400, BAD_REQUEST, "You cannot ask yourself for feedback.");
        }
        List<Integer> competencyIds = new ArrayList<>();
        for (int goalId : goalIds) {
            EmployeeCompetency ec = employeeGoal(goalId);
            if (ec.employeeId != me) throw new Failure(400, BAD_REQUEST, "Goal " + goalId + " is not yours.");
            competencyIds.add(ec.competencyId);
        }
        int[] ids = competencyIds.stream().mapToInt(Integer::intValue).toArray();
        for (int id : new HashSet<>(employeeIds)) {
            FeedbackRequest request = addRequest(me, id, subject.trim(), now(), ids);
            notify(id, "Feedback requested", employees.get(me).name + " asks you for feedback on \"" + request.subject
                    + "\".", "1", request.id, now());
        }
        return result(OK, "Feedback requested.");
    }

    private JsonObject inboxJson(int id, String subject, LocalDateTime created, Employee requester, Employee requestee,
            int type, boolean delayed, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("subject", subject);
        json.addProperty("create_date", DATE_TIME.format(created));
        json.add("requester", requesterJson(requester, base));
        json.add("requestee", personJson(requestee, base));
        json.addProperty("inbox_item_type", type);
        json.addProperty("is_response_delayed", delayed);
        return json;
    }

    /**
     * The caller's open feedback requests and polls still to answer, newest first.
     */
    synchronized JsonArray feedBox(int me, int offset, int limit, String base) {
        List<Object[]> items = new ArrayList<>();
        for (FeedbackRequest request : requests.values()) {
            if (request.requesteeId == me && !request.completed()) {
                items.add(new Object[]{request.created, inboxJson(request.id, request.subject, request.created,
                        employees.get(request.requesterId), employees.get(me), 1, delayed(request.created), base)});
            }
        }
        for (Poll poll : polls.values()) {
            if (poll.responderIds.contains(me) && !answeredAll(poll, me)) {
                Template template = templates.get(poll.templateId);
                items.add(new Object[]{poll.created, inboxJson(poll.id, template.title, poll.created,
                        employees.get(poll.creatorId), employees.get(poll.targetId), template.type,
                        poll.end.isBefore(now().toLocalDate()), base)});
            }
        }
        items.sort((a, b) -> ((LocalDateTime) b[0]).compareTo((LocalDateTime) a[0]));
        JsonArray json = new JsonArray();
        for (Object[] item : page(items, offset, limit)) json.add((JsonObject) item[1]);
        return json;
    }

    // Polls

    private boolean answeredAll(Poll poll, int employeeId) {
        for (Question question : templates.get(poll.templateId).questions) {
            if (!answered(poll.id, employeeId, question.id)) return false;
        }
        return true;
    }

    private boolean answered(int pollId, int employeeId, int questionId) {
        for (PollAnswer answer : pollAnswers) {
            if (answer.pollId == pollId && answer.employeeId == employeeId && answer.questionId == questionId) return true;
        }
        return false;
    }

    private JsonArray idValues(Map<Integer, String> values) {
        JsonArray json = new JsonArray();
        for (Map.Entry<Integer, String> value : values.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", value.getKey());
            item.addProperty("value", value.getValue());
            json.add(item);
        }
        return json;
    }

    private JsonObject reviewJson(Template template, Poll poll, String base) {
        JsonObject json = new JsonObject();
        LocalDate start = poll != null ? poll.start : now().toLocalDate();
        json.addProperty("id", poll != null ? poll.id : template.id);
        json.addProperty("title", template.title);
        json.addProperty("image_path", base + "api/images/template-" + template.id + ".png");
        json.addProperty("start_date", DATE.format(start));
        // A template proposes a two-week period from today.
        json.addProperty("end_date", DATE.format(poll != null ? poll.end : start.plusDays(14)));
        json.addProperty("is_template", poll == null);
        JsonArray responders = new JsonArray();
        if (poll != null) {
            for (int id : poll.responderIds) responders.add(requesterJson(employees.get(id), base));
        }
        json.add("employees", responders);
        json.add("target_employee", poll != null ? requesterJson(employees.get(poll.targetId), base) : JsonNull.INSTANCE);
        return json;
    }

    /**
     * The templates of a type, or the polls the caller created from templates of that type.
     */
    synchronized JsonArray polls(int me, boolean isTemplate, int page, int size, int type, String base) {
        List<JsonObject> items = new ArrayList<>();
        if (isTemplate) {
            for (Template template : templates.values()) {
                if (template.type == type) items.add(reviewJson(template, null, base));
            }
        } else {
            List<Poll> mine = new ArrayList<>();
            for (Poll poll : polls.values()) {
                if (poll.creatorId == me && templates.get(poll.templateId).type == type) mine.add(poll);
            }
            mine.sort(Comparator.comparing((Poll p) -> p.created).reversed());
            for (Poll poll : mine) items.add(reviewJson(templates.get(poll.templateId), poll, base));
        }
        JsonArray json = new JsonArray();
        for (JsonObject item : page(items, (page - 1) * size, size)) json.add(item);
        return json;
    }

    private List<Integer> existing(List<Integer> ids) throws Failure {
        List<Integer> checked = new ArrayList<>();
        for (int id : ids) {
            if (!checked.contains(employee(id).id)) checked.add(id);
        }
        return checked;
    }

    /**
     * One poll for each target; each responder is asked to answer it.
     */
    synchronized JsonArray createPoll(int me, int templateId, JsonObject body, String base) throws Failure {
        Template template = templates.get(templateId);
        if (template == null) throw new Failure(404, NOT_FOUND, "No poll template " + templateId + ".");
        LocalDate start = date(body, "start_date");
        LocalDate end = date(body, "end_date");
        if (end.isBefore(start)) throw new Failure(400, BAD_REQUEST, "The poll ends before it starts.");
        List<Integer> responders = existing(integers(body, "employee_ids"));
        JsonArray json = new JsonArray();
        for (int targetId : existing(integers(body, "target_employee_ids"))) {
            Poll poll = addPoll(templateId, me, targetId, responders, now());
            poll.start = start;
            poll.end = end;
            for (int id : responders) {
                notify(id, "New poll", employees.get(me).name + " asks you to answer \"" + template.title + "\".", "6",
                        poll.id, now());
            }
            json.add(reviewJson(template, poll, base));
        }
        return json;
    }

    private Poll poll(int id) throws Failure {
        Poll poll = polls.get(id);
        if (poll == null) throw new Failure(404, NOT_FOUND, "No poll " + id + ".");
        return poll;
    }

    /**
     * The creator changes the period, the responders and the target; new responders are asked.
     */
    synchronized JsonObject modifyPoll(int me, int id, JsonObject body, String base) throws Failure {
        Poll poll = poll(id);
        if (poll.creatorId != me) throw new Failure(403, FORBIDDEN, "Only the creator can change this poll.");
        LocalDate start = date(body, "start_date");
        LocalDate end = date(body, "end_date");
        if (end.isBefore(start)) throw new Failure(400, BAD_REQUEST, "The poll ends before it starts.");
        List<Integer> responders = existing(integers(body, "employee_ids"));
        int targetId = employee(integer(body, "target_employee_id")).id;
        Template template = templates.get(poll.templateId);
        for (int responder : responders) {
            if (!poll.responderIds.contains(responder)) {
                notify(responder, "New poll", employees.get(me).name + " asks you to answer \"" + template.title + "\".",
                        "6", poll.id, now());
            }
        }
        poll.start = start;
        poll.end = end;
        poll.responderIds = responders;
        poll.targetId = targetId;
        JsonObject json = new JsonObject();
        json.addProperty("id", poll.id);
        json.addProperty("title", template.title);
        json.addProperty("start_date", DATE.format(poll.start));
        json.addProperty("end_date", DATE.format(poll.end));
        json.addProperty("image_path", base + "api/images/template-" + template.id + ".png");
        json.addProperty("is_template", false);
        return json;
    }

    /**
     * A poll for its creator, responders and target, or a template for anyone; a template's id
     * is looked up when no poll has it.
     */
    synchronized JsonObject pollDetail(int me, int id, String base) throws Failure {
        Poll poll = polls.get(id);
        Template template;
        if (poll != null) {
            if (poll.creatorId != me && poll.targetId != me && !poll.responderIds.contains(me)) {
                throw new Failure(403, FORBIDDEN, "This poll is not yours.");
            }
            template = templates.get(poll.templateId);
        } else {
            template = templates.get(id);
            if (template == null) throw new Failure(404, NOT_FOUND, "No poll " + id + ".");
        }
        JsonObject json = reviewJson(template, poll, base);
        json.remove("employees");
        json.addProperty("description", template.description);
        JsonArray questions = new JsonArray();
        for (Question question : template.questions) {
            JsonObject item = new JsonObject();
            item.addProperty("question_id", question.id);
            item.addProperty("question", question.text);
            item.addProperty("description", question.description);
            item.addProperty("answer_type", question.answerType);
            item.add("answers", idValues(question.answers));
            item.add("answer_labels", idValues(question.labels));
            item.addProperty("is_comment_mandatory", question.commentMandatory);
            questions.add(item);
        }
        json.add("poll_questions", questions);
        return json;
    }

    /**
     * Stores a responder's answers, question by question; the poll leaves the feed box once every
     * question is answered, and its creator is told.
     */
    synchronized void respondPoll(int me, int id, JsonObject body) throws Failure {
        Poll poll = poll(id);
        if (!poll.responderIds.contains(me)) throw new Failure(403, FORBIDDEN, "You are not asked to answer this poll.");
        LocalDate today = now().toLocalDate();
        if (today.isBefore(poll.start) || today.isAfter(poll.end)) {
            throw new Failure(409, ALREADY_DONE, "The poll is not open.");
        }
        JsonElement inputs = body != null ? body.get("inputs") : null;
        if (inputs == null || !inputs.isJsonArray() || inputs.getAsJsonArray().size() == 0) {
            throw new Failure(400, BAD_REQUEST, "\"inputs\" needs at least one answer.");
        }
        Template template = templates.get(poll.templateId);
        List<PollAnswer> answers = new ArrayList<>();
        for (JsonElement element : inputs.getAsJsonArray()) {
            JsonObject input = element.getAsJsonObject();
            Question question = question(template, integer(input, "question_id"));
            if (answered(poll.id, me, question.id)) {
                throw new Failure(409, ALREADY_DONE, "\"" + question.text + "\" has already been answered.");
            }
            PollAnswer answer = new PollAnswer();
            answer.pollId = poll.id;
            answer.employeeId = me;
            answer.questionId = question.id;
            answer.comment = string(input, "comment", false);
            if (question.commentMandatory && (answer.comment == null || answer.comment.trim().isEmpty())) {
                throw new Failure(400, BAD_REQUEST, "\"" + question.text + "\" needs a comment.");
            }
            if (question.answerType == 5) {
                answer.labelId = integer(input, "label_id");
                answer.text = string(input, "text", true);
                if (!question.labels.containsKey(answer.labelId) || answer.text.trim().isEmpty()) {
                    throw new Failure(400, BAD_REQUEST, "\"" + question.text + "\" needs a text for one of its labels.");
                }
            } else {
                answer.answerId = integer(input, "answer_id");
                if (!question.answers.containsKey(answer.answerId)) {
                    throw new Failure(400, BAD_REQUEST, "Answer " + answer.answerId + " does not belong to \"" + question.text + "\".");
                }
            }
            answers.add(answer);
        }
        pollAnswers.addAll(answers);
        if (answeredAll(poll, me)) {
            notify(poll.creatorId, "Poll answered", employees.get(me).name + " answered \"" + template.title + "\".", "2",
                    poll.id, now());
        }
    }

    private static Question question(Template template, int id) throws Failure {
        for (Question question : template.questions) {
            if (question.id == id) return question;
        }
        throw new Failure(400, BAD_REQUEST, "Question " + id + " is not in this poll.");
    }

    // Notifications

    private List<Notification> notificationsOf(int me, Predicate<Notification> filter) {
        List<Notification> mine = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.employeeId == me && filter.test(notification)) mine.add(notification);
        }
        mine.sort(Comparator.comparing((Notification n) -> n.created).thenComparingInt(n -> n.id).reversed());
        return mine;
    }

    private static void checkOwn(int me, int employeeId) throws Failure {
        if (me != employeeId) throw new Failure(403, FORBIDDEN, "These notifications are not yours.");
    }

    synchronized JsonObject notificationPage(int me, int employeeId, int page, int size, String base) throws Failure {
        checkOwn(me, employeeId);
        if (size <= 0) throw new Failure(400, BAD_REQUEST, "\"size\" must be positive.");
        List<Notification> mine = notificationsOf(me, n -> true);
        int unread = notificationsOf(me, n -> !n.read).size();
        JsonArray items = new JsonArray();
        for (Notification notification : page(mine, (page - 1) * size, size)) {
            JsonObject alert = new JsonObject();
            alert.addProperty("title", notification.title);
            alert.addProperty("body", notification.text);
            alert.addProperty("image_url", base + "api/images/notification-" + notification.documentType + ".png");
            JsonObject aps = new JsonObject();
            aps.addProperty("badge", unread);
            aps.add("alert", alert);
            JsonObject document = new JsonObject();
            document.addProperty("id", notification.documentId);
            document.addProperty("type", notification.documentType);
            JsonObject data = new JsonObject();
            data.add("aps", aps);
            data.add("notification", document);
            JsonObject item = new JsonObject();
            item.addProperty("id", notification.id);
            item.addProperty("text", notification.text);
            item.addProperty("creation_date_time", DATE_TIME.format(notification.created));
            item.addProperty("read", notification.read);
            item.add("data", data);
            items.add(item);
        }
        JsonObject json = new JsonObject();
        json.add("notifications", items);
        json.addProperty("last_page", Math.max(1, (mine.size() + size - 1) / size));
        json.addProperty("total_count", mine.size());
        return json;
    }

    synchronized String unreadCount(int me, int employeeId) throws Failure {
        checkOwn(me, employeeId);
        return String.valueOf(notificationsOf(me, n -> !n.read).size());
    }

    synchronized JsonObject markRead(int me, int id) throws Failure {
        for (Notification notification : notifications) {
            if (notification.id == id && notification.employeeId == me) {
                notification.read = true;
                return result(OK, "Read.");
            }
        }
        throw new Failure(404, NOT_FOUND, "No notification " + id + ".");
    }

    synchronized JsonObject markAllRead(int me) {
        int count = 0;
        for (Notification notification : notificationsOf(me, n -> !n.read)) {
            notification.read = true;
            count++;
        }
        return result(OK, count + " read.");
    }

    /**
     * The names of the pictures the answers point at; anything else has no picture.
     */
    static boolean isImage(String name) {
        return name.matches("(employee|badge|template|notification)-[0-9-]+\\.png");
    }
}
