package com.elnodor.image.nten.entity.event;

/**
 * @Description: 通知加载相似照片
 *
 */
public class LoadSimilarPhotosEvent {

}
