#!/usr/bin/env bash
# Puts the AARs' classes on the build's classpaths and makes R with Debian's aapt.
# Called by the build (maven-antrun-plugin) with the target directory as its argument.
set -euo pipefail
target=$1
root=$(pwd)
work=$target/aar-work
gen=$target/generated-sources/r
mkdir -p "$work/res" "$target/classes" "$target/test-classes" "$gen"

unpack() { # aar, classes dir
  local aar=$1 dest=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' -d "$dest" >/dev/null
  done
  echo "$tmp"
}

stamp=$target/aar-work/done
if [ ! -f "$stamp" ]; then
  packages=()
  resdirs=()
  for aar in "$target"/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    tmp=$(unpack "$aar" "$target/classes")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
      rm -rf "$work/res/$name"
      cp -r "$tmp/res" "$work/res/$name"
      # aapt v1 can't read <id name="x"/> in values files, nor the API-31 attribute android:lStar.
      find "$work/res/$name" -path '*values*' -name '*.xml' -exec sed -i \
        -e 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' \
        -e '/android:lStar/d' {} +
      resdirs+=(-S "$work/res/$name")
    fi
    rm -rf "$tmp"
  done
  for aar in "$target"/aar/all/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] && continue
    tmp=$(unpack "$aar" "$target/test-classes")
    rm -rf "$tmp"
  done
  extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.caltato$' | paste -sd: -)
  printf '%s\n' "${resdirs[@]}" > "$work/resdirs"
  echo "$extra" > "$work/packages"
  touch "$stamp"
fi

mapfile -t resdirs < "$work/resdirs"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${resdirs[@]}" \
  --extra-packages "$(cat "$work/packages")" \
  -J "$gen" -F "$target/app.ap_"
