/*
 * Immutable value that pairs a posts network response with a HomeSetting. Equality and hashing go
 * field by field, so two results with equal parts are interchangeable as keys or in diffing.
 */
package app.cinema.viewmodel.fragments;

import com.haroldadmin.cnradapter.NetworkResponse;
import app.util.LayoutInflaterHelper;
import ir.zendetro.studio.cinema.model.HomeSetting;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PostsResult {
    public final NetworkResponse<GetPostsResponse, ErrorResponse> response;
    public final HomeSetting homeSetting;

    public PostsResult(NetworkResponse<GetPostsResponse, ErrorResponse> response, HomeSetting homeSetting) {
        this.response = response;
        this.homeSetting = homeSetting;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise both fields must match under
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof PostsResult) {
                PostsResult that = (PostsResult) other;
                if (Intrinsics.areEqual(response, that.response) && Intrinsics.areEqual(homeSetting, that.homeSetting)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NetworkResponse<GetPostsResponse, ErrorResponse> response = this.response;
        // The hash is 31 * hash(response) + hash(homeSetting), with a null field counting as 0.
        // For example, hashes 2 and 3 give 65.
        int result = (response != null ? response.hashCode() : 0) * 31;
        HomeSetting homeSetting = this.homeSetting;
        return result + (homeSetting != null ? homeSetting.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output reads HomeSettingItemsResponse(response=..., homeSetting=...).
        return LayoutInflaterHelper.newBuilder("HomeSettingItemsResponse(response=").append(response).append(", homeSetting=").append(homeSetting).append(")").toString();
    }
}
