// Stand-in for the IoT platform's homes, rooms and scenes (home/*, room/*, scene/* of IotKitApis), each user's
// own. A user's first home/list makes the default home, and every new home gets the default rooms; a user's
// first scene/list makes the default scenes (which may not be deleted); all come from stubs/data/catalog.json.
// A device's room is kept on the user's binding (Platform.Binding.roomId).
// Runs under the Platform's lock, like every route.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.Platform.FAILED;
import static stubs.Platform.map;
import static stubs.Platform.required;

final class PlatformHomes {

    static final class Home {
        final String id;
        final String userId;
        String homeName;
        String icon = "home_0";
        String info;
        String address;

        Home(String id, String userId, String homeName) {
            this.id = id;
            this.userId = userId;
            this.homeName = homeName;
        }
    }

    static final class Room {
        final String id;
        final Home home;
        String roomName;
        String icon;
        String info;
        final int deleteAble;

        Room(String id, Home home, String roomName, String icon, int deleteAble) {
            this.id = id;
            this.home = home;
            this.roomName = roomName;
            this.icon = icon;
            this.deleteAble = deleteAble;
        }
    }

    static final class Scene {
        final String id;
        final String userId;
        String sceneName;
        String icon;
        String info;
        int deleteAble = 1;
        final long createdAt;
        long updatedAt;
        /** The scene's tasks by deviceId. */
        final Map<String, Task> tasks = new LinkedHashMap<>();

        Scene(String id, String userId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    static final class Task {
        String cmd;
        int status;
    }

    private final Platform platform;
    private final String defaultHome;
    private final List<JsonObject> defaultRooms = new ArrayList<>();
    private final List<JsonObject> defaultScenes = new ArrayList<>();
    /** Users who have had their default scenes. */
    private final Set<String> sceneUsers = new HashSet<>();
    private final Map<String, Home> homes = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Scene> scenes = new LinkedHashMap<>();
    private int lastId;

    PlatformHomes(Platform platform, JsonObject catalog) {
        this.platform = platform;
        defaultHome = catalog.get("defaultHome").getAsString();
        for (JsonElement room : catalog.getAsJsonArray("defaultRooms")) {
            defaultRooms.add(room.getAsJsonObject());
        }
        for (JsonElement scene : catalog.getAsJsonArray("defaultScenes")) {
            defaultScenes.add(scene.getAsJsonObject());
        }
        platform.get("home/list", this::homeList);
        platform.post("home/add", this::homeAdd);
        platform.post("home/del", this::homeDel);
        platform.post("home/edit", this::homeEdit);
        platform.post("home/rename", this::homeRename);
        platform.get("room/list", this::roomList);
        platform.post("room/add", this::roomAdd);
        platform.post("room/edit", this::roomEdit);
        platform.post("room/del", this::roomDel);
        platform.post("room/addDevice", this::roomAddDevice);
        platform.post("room/delDevice", this::roomDelDevice);
        platform.get("scene/list", this::sceneList);
        platform.get("scene/detail", this::sceneDetail);
        platform.post("scene/add", this::sceneAdd);
        platform.post("scene/edit", this::sceneEdit);
        platform.post("scene/del", this::sceneDel);
        platform.post("scene/addDevice", this::sceneAddDevice);
        platform.post("scene/editDevice", this::sceneEditDevice);
        platform.post("scene/delDevice", this::sceneDelDevice);
    }

    /** The home and room columns of device/list for a binding's room. */
    Map<String, Object> place(String userId, String roomId) {
        Room room = roomId == null ? null : rooms.get(roomId);
        if (room == null || !room.home.userId.equals(userId)) {
            return map("homeId", null, "homeName", null, "roomId", null, "roomName", null);
        }
        return map("homeId", room.home.id, "homeName", room.home.homeName, "roomId", room.id, "roomName", room.roomName);
    }

    private Object homeList(Request r) {
        String userId = required(r, "userId");
        if (userHomes(userId).isEmpty()) {
            newHome(userId, defaultHome);
        }
        List<Object> list = new ArrayList<>();
        for (Home home : userHomes(userId)) {
            list.add(map("id", home.id, "homeName", home.homeName, "icon", home.icon, "address", home.address));
        }
        return list;
    }

    private Object homeAdd(Request r) {
        return map("id", newHome(required(r, "userId"), required(r, "homeName")).id);
    }

    /** Takes the home's rooms with it; their devices are then in no room. */
    private Object homeDel(Request r) {
        Home home = home(required(r, "id"), required(r, "userId"));
        for (Iterator<Room> it = rooms.values().iterator(); it.hasNext(); ) {
            Room room = it.next();
            if (room.home == home) {
                it.remove();
                emptyRoom(room);
            }
        }
        homes.remove(home.id);
        return new HashMap<>();
    }

    /** Fields left out or empty stay as they are. */
    private Object homeEdit(Request r) {
        Home home = home(required(r, "id"), required(r, "userId"));
        if (!empty(r.get("homeName"))) {
            home.homeName = r.get("homeName");
        }
        if (!empty(r.get("icon"))) {
            home.icon = r.get("icon");
        }
        if (!empty(r.get("info"))) {
            home.info = r.get("info");
        }
        if (!empty(r.get("address"))) {
            home.address = r.get("address");
        }
        return new HashMap<>();
    }

    private Object homeRename(Request r) {
        home(required(r, "id"), required(r, "userId")).homeName = required(r, "homeName");
        return new HashMap<>();
    }

    /** Without a homeId, the rooms of the user's first home. */
    private Object roomList(Request r) {
        Home home = homeOrFirst(r.get("homeId"), required(r, "userId"));
        List<Object> list = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.home == home) {
                list.add(map("id", room.id, "roomName", room.roomName, "icon", room.icon,
                        "deviceCount", deviceCount(room), "deleteAble", room.deleteAble));
            }
        }
        return list;
    }

    private Object roomAdd(Request r) {
        Home home = homeOrFirst(r.get("homeId"), required(r, "userId"));
        Room room = new Room(nextId(), home, required(r, "roomName"), r.get("icon"), 1);
        room.info = r.get("info");
        rooms.put(room.id, room);
        return map("id", room.id);
    }

    /** Fields left out or empty stay as they are. */
    private Object roomEdit(Request r) {
        Room room = room(required(r, "id"), required(r, "userId"));
        if (!empty(r.get("roomName"))) {
            room.roomName = r.get("roomName");
        }
        if (!empty(r.get("roomIcon"))) {
            room.icon = r.get("roomIcon");
        }
        if (!empty(r.get("roomInfo"))) {
            room.info = r.get("roomInfo");
        }
        return new HashMap<>();
    }

    private Object roomDel(Request r) {
        Room room = room(required(r, "id"), required(r, "userId"));
        if (room.deleteAble == 0) {
            throw new Platform.Failure(FAILED, "默认房间不能删除");
        }
        rooms.remove(room.id);
        emptyRoom(room);
        return new HashMap<>();
    }

    /** A device is in one room at most: adding it here takes it out of its old room. */
    private Object roomAddDevice(Request r) {
        String userId = required(r, "userId");
        Room room = room(required(r, "roomId"), userId);
        platform.binding(required(r, "deviceId"), userId).roomId = room.id;
        return new HashMap<>();
    }

    private Object roomDelDevice(Request r) {
        String userId = required(r, "userId");
        Room room = room(required(r, "roomId"), userId);
        Platform.Binding binding = platform.binding(required(r, "deviceId"), userId);
        if (!room.id.equals(binding.roomId)) {
            throw new Platform.Failure(FAILED, "设备不在该房间");
        }
        binding.roomId = null;
        return new HashMap<>();
    }

    /** needDetail changes nothing: the Scene rows have no detail fields. */
    private Object sceneList(Request r) {
        String userId = required(r, "userId");
        if (sceneUsers.add(userId)) {
            for (JsonObject preset : defaultScenes) {
                Scene scene = new Scene(nextId(), userId, System.currentTimeMillis());
                scene.sceneName = preset.get("sceneName").getAsString();
                scene.icon = preset.get("icon").getAsString();
                scene.deleteAble = preset.get("deleteAble").getAsInt();
                scenes.put(scene.id, scene);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Scene scene : scenes.values()) {
            if (scene.userId.equals(userId)) {
                Map<String, Object> row = map("id", scene.id, "userId", scene.userId,
                        "developerId", platform.developerId(), "sceneName", scene.sceneName, "icon", scene.icon);
                row.put("editAble", 1);
                row.put("deleteAble", scene.deleteAble);
                row.put("deviceCount", tasks(scene).size());
                row.put("createdAt", scene.createdAt);
                row.put("updatedAt", scene.updatedAt);
                list.add(row);
            }
        }
        return list;
    }

    private Object sceneDetail(Request r) {
        String userId = required(r, "userId");
        Scene scene = scene(required(r, "id"), userId);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Task> task : tasks(scene).entrySet()) {
            Platform.Device device = platform.existing(task.getKey());
            Platform.Binding binding = device.binders.get(userId);
            JsonObject product = platform.product(device.productKey);
            String nickname = empty(binding.nickname) ? product.get("productName").getAsString() : binding.nickname;
            Map<String, Object> row = map("deviceId", device.deviceId, "productKey", device.productKey,
                    "cmd", task.getValue().cmd, "nickname", nickname);
            row.put("productIcon", product.get("productIcon").getAsString());
            row.put("roomName", place(userId, binding.roomId).get("roomName"));
            list.add(row);
        }
        return list;
    }

    private Object sceneAdd(Request r) {
        Scene scene = new Scene(nextId(), required(r, "userId"), System.currentTimeMillis());
        scene.sceneName = required(r, "sceneName");
        scene.icon = r.get("icon");
        scene.info = r.get("info");
        scenes.put(scene.id, scene);
        return map("id", scene.id);
    }

    /** Fields left out or empty stay as they are. */
    private Object sceneEdit(Request r) {
        Scene scene = scene(required(r, "id"), required(r, "userId"));
        if (!empty(r.get("sceneName"))) {
            scene.sceneName = r.get("sceneName");
        }
        if (!empty(r.get("icon"))) {
            scene.icon = r.get("icon");
        }
        if (!empty(r.get("info"))) {
            scene.info = r.get("info");
        }
        scene.updatedAt = System.currentTimeMillis();
        return new HashMap<>();
    }

    private Object sceneDel(Request r) {
        Scene scene = scene(required(r, "id"), required(r, "userId"));
        if (scene.deleteAble == 0) {
            throw new Platform.Failure(FAILED, "默认场景不能删除");
        }
        scenes.remove(scene.id);
        return new HashMap<>();
    }

    private Object sceneAddDevice(Request r) {
        String userId = required(r, "userId");
        Scene scene = scene(required(r, "sceneId"), userId);
        String deviceId = required(r, "deviceId");
        platform.binding(deviceId, userId);
        if (tasks(scene).containsKey(deviceId)) {
            throw new Platform.Failure(FAILED, "设备已在场景中");
        }
        Task task = new Task();
        task.cmd = r.get("cmd");
        task.status = status(r);
        scene.tasks.put(deviceId, task);
        scene.updatedAt = System.currentTimeMillis();
        return new HashMap<>();
    }

    private Object sceneEditDevice(Request r) {
        Scene scene = scene(required(r, "sceneId"), required(r, "userId"));
        Task task = task(scene, required(r, "deviceId"));
        task.cmd = r.get("cmd");
        task.status = status(r);
        scene.updatedAt = System.currentTimeMillis();
        return new HashMap<>();
    }

    private Object sceneDelDevice(Request r) {
        Scene scene = scene(required(r, "sceneId"), required(r, "userId"));
        String deviceId = required(r, "deviceId");
        task(scene, deviceId);
        scene.tasks.remove(deviceId);
        scene.updatedAt = System.currentTimeMillis();
        return new HashMap<>();
    }

    private Home newHome(String userId, String homeName) {
        Home home = new Home(nextId(), userId, homeName);
        homes.put(home.id, home);
        for (JsonObject preset : defaultRooms) {
            Room room = new Room(nextId(), home, preset.get("roomName").getAsString(), preset.get("icon").getAsString(),
                    preset.get("deleteAble").getAsInt());
            rooms.put(room.id, room);
        }
        return home;
    }

    private List<Home> userHomes(String userId) {
        List<Home> list = new ArrayList<>();
        for (Home home : homes.values()) {
            if (home.userId.equals(userId)) {
                list.add(home);
            }
        }
        return list;
    }

    private Home home(String id, String userId) {
        Home home = homes.get(id);
        if (home == null || !home.userId.equals(userId)) {
            throw new Platform.Failure(FAILED, "家庭不存在");
        }
        return home;
    }

    private Home homeOrFirst(String id, String userId) {
        if (!empty(id)) {
            return home(id, userId);
        }
        List<Home> list = userHomes(userId);
        return list.isEmpty() ? newHome(userId, defaultHome) : list.get(0);
    }

    private Room room(String id, String userId) {
        Room room = rooms.get(id);
        if (room == null || !room.home.userId.equals(userId)) {
            throw new Platform.Failure(FAILED, "房间不存在");
        }
        return room;
    }

    private Scene scene(String id, String userId) {
        Scene scene = scenes.get(id);
        if (scene == null || !scene.userId.equals(userId)) {
            throw new Platform.Failure(FAILED, "场景不存在");
        }
        return scene;
    }

    private Task task(Scene scene, String deviceId) {
        Task task = tasks(scene).get(deviceId);
        if (task == null) {
            throw new Platform.Failure(FAILED, "设备不在场景中");
        }
        return task;
    }

    /** The scene's tasks whose device the user still has bound; the others are dropped. */
    private Map<String, Task> tasks(Scene scene) {
        for (Iterator<String> it = scene.tasks.keySet().iterator(); it.hasNext(); ) {
            Platform.Device device = platform.device(it.next());
            if (device == null || !device.binders.containsKey(scene.userId)) {
                it.remove();
            }
        }
        return scene.tasks;
    }

    private int deviceCount(Room room) {
        int count = 0;
        for (Platform.Device device : platform.devices()) {
            Platform.Binding binding = device.binders.get(room.home.userId);
            if (binding != null && room.id.equals(binding.roomId)) {
                count++;
            }
        }
        return count;
    }

    private void emptyRoom(Room room) {
        for (Platform.Device device : platform.devices()) {
            Platform.Binding binding = device.binders.get(room.home.userId);
            if (binding != null && room.id.equals(binding.roomId)) {
                binding.roomId = null;
            }
        }
    }

    private static int status(Request r) {
        String status = r.get("status");
        try {
            return empty(status) ? 0 : Integer.parseInt(status);
        } catch (NumberFormatException e) {
            throw new Platform.Failure(FAILED, "status不是数字");
        }
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
