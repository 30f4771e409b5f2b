#!/bin/bash
# usage: aapt_link.sh <exploded-aars-dir> <AndroidManifest.xml> <app-res-dir> <gen-out-dir> <resources.ap_-out> [exclude-regex]
# Links the app's res and every AAR's res with Debian's aapt against the API-29 framework-res.apk,
# writes R.java for the app package and for every AAR package (--extra-packages), and resources.ap_.
set -euo pipefail
A=$1; M=$2; R=$3; G=$4; F=$5; X=${6:-^$}
HERE=$(cd "$(dirname "$0")" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
W=$(dirname "$F")/aar-res-work; rm -rf "$W"; mkdir -p "$W"
for d in "$A"/*/; do b=$(basename "$d"); [ -d "$d/res" ] || continue; [[ "$b" =~ $X ]] && continue
  mkdir -p "$W/$b"; cp -r "$d/res" "$W/$b/"; cp "$d/AndroidManifest.xml" "$W/$b/"; done
python3 "$HERE/fix_aar_res.py" "$W" >&2
pk=""; sargs=()
for d in "$W"/*/; do
  sargs+=(-S "$d/res")
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); pk="$pk:$p"
done
rm -rf "$G"; mkdir -p "$G"
aapt package -f -m --auto-add-overlay --extra-packages "${pk#:}:unnamed:com.tms.sdk" \
  -J "$G" -M "$M" -S "$R" "${sargs[@]}" -I "$FW" -F "$F"
# the first commit keeps its own com.obnevan.Manifest
rm -f "$G/com/obnevan/Manifest.java"
echo "aapt: $(find "$G" -name R.java | wc -l) R.java files, $(stat -c %s "$F") bytes in $F" >&2
