/*
 * Resolves room icon names ("room_0" to "room_13" and "room_custom") to drawables and to default
 * room name strings, and builds the default room list. getRooms passes each icon name through
 * getRoomIconDefaultName, so the two must cover the same names.
 */
package com.melnonex.home.util;

import android.content.Context;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.Room;

import com.melnonex.home.R;

import java.util.ArrayList;
import java.util.List;

public class RoomUtils {

  /**
   * A null, empty or unknown name gives room_0, so the result is always a drawable id.
   */
  public static int getRoomIcon(String icon) {
    int resId = R.drawable.room_0;
    if (TextUtils.isEmpty(icon)) {
      return resId;
    }
    switch (icon) {
      case "room_1":
        resId = R.drawable.room_1;
        break;
      case "room_2":
        resId = R.drawable.room_2;
        break;
      case "room_3":
        resId = R.drawable.room_3;
        break;
      case "room_4":
        resId = R.drawable.room_4;
        break;
      case "room_5":
        resId = R.drawable.room_5;
        break;
      case "room_6":
        resId = R.drawable.room_6;
        break;
      case "room_7":
        resId = R.drawable.room_7;
        break;
      case "room_8":
        resId = R.drawable.room_8;
        break;
      case "room_9":
        resId = R.drawable.room_9;
        break;
      case "room_10":
        resId = R.drawable.room_10;
        break;
      case "room_11":
        resId = R.drawable.room_11;
        break;
      case "room_12":
        resId = R.drawable.room_12;
        break;
      case "room_13":
        resId = R.drawable.room_13;
        break;
      case "room_custom":
        resId = R.drawable.room_custom;
        break;
      case "room_0":
      default:
        resId = R.drawable.room_0;
        break;
    }
    return resId;
  }

  /**
   * The icon must not be null, because switching on a null String throws NullPointerException. An
   * unknown name gives an empty string.
   */
  public static String getRoomIconDefaultName(Context context, String icon) {
    String name = "";
    switch (icon) {
      // Each icon name uses the string one number higher: "room_0" reads R.string.room_1 and
      // "room_13" reads R.string.room_14.
      case "room_0":
        name = context.getString(R.string.room_1);
        break;
      case "room_1":
        name = context.getString(R.string.room_2);
        break;
      case "room_2":
        name = context.getString(R.string.room_3);
        break;
      case "room_3":
        name = context.getString(R.string.room_4);
        break;
      case "room_4":
        name = context.getString(R.string.room_5);
        break;
      case "room_5":
        name = context.getString(R.string.room_6);
        break;
      case "room_6":
        name = context.getString(R.string.room_7);
        break;
      case "room_7":
        name = context.getString(R.string.room_8);
        break;
      case "room_8":
        name = context.getString(R.string.room_9);
        break;
      case "room_9":
        name = context.getString(R.string.room_10);
        break;
      case "room_10":
        name = context.getString(R.string.room_11);
        break;
      case "room_11":
        name = context.getString(R.string.room_12);
        break;
      case "room_12":
        name = context.getString(R.string.room_13);
        break;
      case "room_13":
        name = context.getString(R.string.room_14);
        break;
      case "room_custom":
        name = context.getString(R.string.room_custom);
        break;
    }
    return name;
  }

  /**
   * Builds 14 rooms, room_0 through room_13, in that order; room_custom is not included.
   */
  public static List<Room> getRooms(Context context) {
    List<Room> rooms = new ArrayList<>();
    // The bound 13 is inclusive and matches the last numbered case in both switches. Raising it
    // would produce rooms with empty names and the room_0 drawable.
    for (int i = 0; i <= 13; i++) {
      Room room = new Room();
      String icon = "room_" + i;
      // Each name comes from the context's resources, so the list follows the current locale.
      room.setRoomName(RoomUtils.getRoomIconDefaultName(context, icon));
      room.setIcon(icon);
      rooms.add(room);
    }
    return rooms;
  }

}
