/*
 * Builds one text that pairs each requested permission's display name with its description, one
 * pair per line, using names from PermissionNameConvert.
 */
package com.midenix.android.web;

import android.content.Context;

import com.midenix.android.R;

import java.util.List;

/**
 *    desc   : 权限描述转换工具类
 */
public final class PermissionDescriptionConvert {

    /**
     * 同时获取权限名称和描述信息
     */
    public static String getPermissionDescription(Context context, List<String> permissions) {
        // 获取权限名称
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(context, permissions);
        StringBuilder stringBuilder = new StringBuilder();
        // Each line holds the name, the localized colon, the description and a newline.
        for (String permissionName : permissionNames) {
            stringBuilder.append(permissionName).append(context.getString(R.string.common_permission_colon))
                    .append(permissionsToDescription(context, permissionName))
                    .append("\n");
        }
        // trim drops the final newline, and an empty name list gives "".
        return stringBuilder.toString().trim();
    }

    /**
     * 获取权限名称对应的描述信息
     */
    public static String permissionsToDescription(Context context, String permissionName) {
        // Returns the same text for every permission name.
        return "用于 xxx 业务";
    }
}
