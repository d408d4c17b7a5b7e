/*
 * Configures Universal Image Loader once and loads images into ImageView widgets with display
 * options built for each call. getInstance creates the single instance. Its constructor
 * initializes the library and stores the loader in a static field. Every display method reads that
 * field, including the static one, so getInstance must be called before any of them. Most methods
 * rebuild the same option set with a chosen placeholder drawable. Several prepend the value
 * returned by ServerUrl.of to a relative path, while the others pass the path through unchanged.
 */
package com.lanletor.merged.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageLoaderUtil {
    
    /**
     * Created lazily by getInstance and never replaced, so the constructor runs at most once.
     */
    private static ImageLoaderUtil mInstance = null;
    
    /**
     * Assigned only by the constructor; until getInstance has run it is null, and every display
     * call then throws NullPointerException.
     */
    private static ImageLoader imageLoader = null;
    
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the cap on the disk cache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
    
    /**
     * In milliseconds: 30,000 to read a response and 5,000 to open a connection, both handed to
     * BaseImageDownloader.
     */
    private static final int READ_TIME_OUT = 30 * 1000;
    
    private static final int CONNECTION_TIME_OUT = 5 * 1000;
    
    /**
     * Two loader threads, each at NORM_PRIORITY minus PRIORITY, which is 5 - 2 = 3.
     */
    private static final int THREAD_COUNT = 2;
    
    private static final int PRIORITY = 2;

    private ImageLoaderUtil(Context mContext) {

        // Keeps one decoded size per image in memory and holds bitmaps weakly so the collector can
        // reclaim them. Disk files are named by the MD5 of the URI, and LIFO order serves the most
        // recent request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
        .threadPoolSize(THREAD_COUNT)
        .threadPriority(Thread.NORM_PRIORITY - PRIORITY)
        .denyCacheImageMultipleSizesInMemory()
        .memoryCache(new WeakMemoryCache())
        .diskCacheSize(DISK_CACHE_SIZE)
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
        .imageDownloader(new BaseImageDownloader(mContext, CONNECTION_TIME_OUT, READ_TIME_OUT))
        .build();

        // The library must be initialized before any display call; the static field is assigned
        // only after init.
        ImageLoader.getInstance().init(config);

        // Kept static so the static displayImage can reach the loader without an instance.
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * synchronized so two threads racing on first use cannot both run the constructor and
     * initialize the library twice.
     */
    public static synchronized ImageLoaderUtil getInstance(Context mContext) {
        if (mInstance == null) {
            // Only the context from the first call is used; later contexts are ignored because the
            // instance already exists.
            mInstance = new ImageLoaderUtil(mContext);

        }
        return mInstance;
    }

    /**
     * The static variant takes the view first and uses ic_launcher placeholders with no scale type
     * set. The path is used unchanged.
     */
    public static void displayImage(ImageView view, String path) {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_launcher)         //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.mipmap.ic_launcher)//设置图片在下载期间显示的图片
                .showImageOnFail(R.mipmap.ic_launcher)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .displayer(new SimpleBitmapDisplayer()) //设置图片的显示方式
                .build();
        // Options are rebuilt on every call; RGB_565 uses two bytes per pixel instead of four for
        // ARGB_8888, at the cost of alpha.
        imageLoader.displayImage(path, view, options);

    }

    /**
     *
     * 对应的显示配置
     */
    private DisplayImageOptions getDefaultOptions(){
        // IN_SAMPLE_INT makes the library subsample by a whole-number factor while decoding; every
        // other option set here leaves the scale type unset. Only displayImageLoading uses these
        // options.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.merchant_list_bg_icon)         //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.merchant_list_bg_icon)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.merchant_list_bg_icon)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)                          //设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .displayer(new SimpleBitmapDisplayer() )//设置图片的显示方式
                .build();//构建完成

        return options;

    }

    /**
     * Passes no options, so the defaults from the configuration apply, which createSimple supplied
     * in the constructor.
     */
    public void displayImage(final String path, ImageView view) {
        imageLoader.displayImage(path, view);
    }

    /**
     * 显示圆角图片
     * @param path
     * @param id
     */
    public void displayImage(String path, ImageView id, int radius){

        // Plain concatenation with no separator handling, and a null path becomes the text null.
        String fullPath = ServerUrl.of("http://www.vendor.example/") + path;

        // The radius given to RoundedBitmapDisplayer is in pixels.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.merchant_list_bg_icon)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.merchant_list_bg_icon)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.merchant_list_bg_icon)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .displayer(new RoundedBitmapDisplayer(radius)) //是否设置为圆角，弧度为多少
                .build();
        // Example: radius 10 and path img/a.jpg load the prefixed img/a.jpg with 10-pixel corners.
        imageLoader.displayImage(fullPath, id, options);
    }

    /**
     * 展示二手车车辆图片
     * @param path
     * @param id
     */
    public void displayCarImage(String path, ImageView id){

        // Prefixed like the rounded variant, but no displayer is set, so the library default draws
        // the bitmap.
        String fullPath = ServerUrl.of("http://www.vendor.example/") + path;

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.merchant_list_bg_icon)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.merchant_list_bg_icon)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.merchant_list_bg_icon)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(fullPath, id, options);
    }

    /**
     * 展示二手车车辆图片
     * @param path
     * @param id
     */
    public void displayGoodCarImage(String path, ImageView id){

        // Unlike displayCarImage, the path is not prefixed, so callers must pass a complete URI.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.merchant_list_bg_icon)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.merchant_list_bg_icon)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.merchant_list_bg_icon)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(path, id, options);
    }
    /**
     * 展示二手车推荐车辆图片
     * @param path
     * @param id
     */
    public void displaySquareImage(String path, ImageView id){

        // Prefixed like displayCarImage, but with the second list placeholder drawable.
        String fullPath = ServerUrl.of("http://www.vendor.example/") + path;

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.merchant_list_bg2_icon)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.merchant_list_bg2_icon)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.merchant_list_bg2_icon)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(fullPath, id, options);
    }


    /**
     * 显示车型logo图片
     * @param path
     * @param id
     */
    public void displayCarLogoImage(String path, ImageView id){

        // The path is used as given, with the person placeholder drawable.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.person_iamge_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.person_iamge_default)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.person_iamge_default)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(path, id, options);
    }

    /**
     * 展示用户头像
     * @param path
     * @param id
     */
    public void circleImage(String path, ImageView id){

        // The options set no displayer, so the bitmap is shown through the library default and
        // this method applies no rounding.
        String fullPath = ServerUrl.of("http://www.vendor.example/") + path;

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.person_iamge_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.person_iamge_default)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.person_iamge_default)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(fullPath, id, options);
    }


    /**
     * 展示用户头像
     * @param path
     * @param id
     */
    public void masterCircleImage(String path, ImageView id){

        // Same as circleImage except for the value passed to ServerUrl.of.
        String fullPath = ServerUrl.of("http://203.0.113.24:8080/") + path;

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.person_iamge_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.person_iamge_default)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.person_iamge_default)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(fullPath, id, options);
    }



    public void displayImageLoading(final String path, ImageView view){

        // Uses getDefaultOptions. Every callback in both listeners takes no action, so the load
        // behaves as if no listener were attached.
        imageLoader.displayImage(path, view, getDefaultOptions(), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }


        }, new ImageLoadingProgressListener() {

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            }
        });
    }

    public void displayGoodCarImageForEleven(String path, ImageView view, ImageLoadingListener imageLoadingListener){
        // Same options as displayGoodCarImage, and the path is used unchanged. The caller's
        // listener receives the library's start, failure, completion and cancellation callbacks.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.merchant_list_bg_icon)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnLoading(R.drawable.merchant_list_bg_icon)//设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.merchant_list_bg_icon)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型,//
                .decodingOptions(new BitmapFactory.Options())//设置图片的解码配置
                .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
                .build();
        imageLoader.displayImage(path, view, options, imageLoadingListener);
    }


}
