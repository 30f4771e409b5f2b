package app.pririra.support;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 파일 이름의 접미사를 기준으로 파일을 걸러내는 필터 클래스.
 */
public class FileSuffixFilter implements FilenameFilter {
    /**
     * 파일 이름이 지정된 두 접미사 중 하나로 끝나면 해당 파일을 허용합니다.
     * @param dir 파일이 포함된 디렉토리
     * @param name 파일 이름
     * @return 접미사가 일치하면 true, 아니면 false
     */
    @Override
    public boolean accept(final File dir, final String name) {
        return name.endsWith(StringDecoder.decode("")) || name.endsWith(StringDecoder.decode(""));
    }
}
