package com.RalreRa.JiaZhang.utils;

import androidx.core.content.FileProvider;

//应用信息收集器-bugly
public class BuglyFileProvider extends FileProvider {
}
