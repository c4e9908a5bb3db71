/*
 * Maps the Parse class "Contest" and holds only the column names its records use. It defines no
 * accessors, so other code reads and writes fields by passing these constants to the inherited get
 * and put methods. The strings must match the server's columns exactly: changing a value breaks
 * every read and query that uses it, while renaming a constant only affects Java callers.
 */
package org.lanlatra.sgsposts.models.contest;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * The annotation ties this subclass to the server class name, so once the subclass is registered
 * with the Parse SDK, queries on "Contest" return this type.
 */
@ParseClassName("Contest")
public class Contest extends ParseObject {

    /**
     * objectId and createdAt name fields the Parse backend fills in itself; they are normally read
     * through getObjectId and getCreatedAt rather than put.
     */
    public static final String PF_CONTEST_OBJECTID = "objectId";
    public static final String PF_CONTEST_VIDEOID = "videoId";
    public static final String PF_CONTEST_CONTESTID = "contestId";
    public static final String PF_CONTEST_PUBLISHYEAR = "publishYear";
    public static final String PF_CONTEST_PUBLISHMONTH = "publishMonth";
    public static final String PF_CONTEST_PUBLISHDATE = "publishDate";
    public static final String PF_CONTEST_TYPE = "type";
    public static final String PF_CONTEST_TITLE = "title";
    /**
     * The picture, thumbnail, audio and video keys each have a matching _md5 key, and several have
     * size or duration keys, so changing one media column usually means changing its companions
     * too.
     */
    public static final String PF_CONTEST_PICTURE = "picture";
    public static final String PF_CONTEST_PICTURE_HEIGHT = "picture_height";
    public static final String PF_CONTEST_PICTURE_WIDTH = "picture_width";
    public static final String PF_CONTEST_PICTURE_MD5 = "picture_md5";
    public static final String PF_CONTEST_TEXT = "text";
    public static final String PF_CONTEST_THUMBNAIL = "thumbnail";
    public static final String PF_CONTEST_THUMBNAIL_MD5 = "thumbnail_md5";
    public static final String PF_CONTEST_AUTHOR = "author";
    public static final String PF_CONTEST_PUBLISHER = "publisher";
    public static final String PF_CONTEST_APPROVER = "approver";
    public static final String PF_CONTEST_ENDDATE = "endDate";
    public static final String PF_CONTEST_ANSWERS = "answers";
    public static final String PF_CONTEST_ANSWER = "answer";
    public static final String PF_CONTEST_ACTIVE = "active";
    /**
     * The fhd, qhd, hd and nhd groups repeat the same four keys: the file, _thumbnail, _md5 and
     * _height.
     */
    public static final String PF_CONTEST_VIDEO_FHD = "video_fhd";
    public static final String PF_CONTEST_VIDEO_FHD_THUMBNAIL = "video_fhd_thumbnail";
    public static final String PF_CONTEST_VIDEO_FHD_MD5 = "video_fhd_md5";
    public static final String PF_CONTEST_VIDEO_FHD_HEIGHT = "video_fhd_height";
    public static final String PF_CONTEST_VIDEO_QHD = "video_qhd";
    public static final String PF_CONTEST_VIDEO_QHD_THUMBNAIL = "video_qhd_thumbnail";
    public static final String PF_CONTEST_VIDEO_QHD_MD5 = "video_qhd_md5";
    public static final String PF_CONTEST_VIDEO_QHD_HEIGHT = "video_qhd_height";
    public static final String PF_CONTEST_VIDEO_HD = "video_hd";
    public static final String PF_CONTEST_VIDEO_HD_THUMBNAIL = "video_hd_thumbnail";
    public static final String PF_CONTEST_VIDEO_HD_MD5 = "video_hd_md5";
    public static final String PF_CONTEST_VIDEO_HD_HEIGHT = "video_hd_height";
    public static final String PF_CONTEST_VIDEO_NHD = "video_nhd";
    public static final String PF_CONTEST_VIDEO_NHD_THUMBNAIL = "video_nhd_thumbnail";
    public static final String PF_CONTEST_VIDEO_NHD_MD5 = "video_nhd_md5";
    public static final String PF_CONTEST_VIDEO_NHD_HEIGHT = "video_nhd_height";
    public static final String PF_CONTEST_VIDEO = "video";
    public static final String PF_CONTEST_VIDEO_HLS = "video_hls";
    public static final String PF_CONTEST_VIDEO_HLS_MD5 = "video_hls_md5";
    public static final String PF_CONTEST_AUDIO = "audio";
    public static final String PF_CONTEST_AUDIO_MD5 = "audio_md5";
    public static final String PF_CONTEST_AUDIO_DURATION = "audio_duration";
    public static final String PF_CONTEST_CREATEDAT = "createdAt";

}
