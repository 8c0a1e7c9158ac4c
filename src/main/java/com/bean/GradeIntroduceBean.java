package com.bean;

/** One grade and what it brings. */
public class GradeIntroduceBean {
}
