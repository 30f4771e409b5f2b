package app.pririra.support;

/**
 * TVMessageHandler 생성자에 전달되는 표지 클래스입니다.
 */
public class PlaceholderClass {}
