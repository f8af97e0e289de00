"""Rewrites a library's res folder so that Debian's aapt v1 (API 29) accepts it."""
import os, re, shutil, sys

root = sys.argv[1]
for d in os.listdir(root):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, d))
        continue
    values = d.startswith('values')
    for f in os.listdir(os.path.join(root, d)):
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, d, f)
        s = open(p, encoding='utf-8').read()
        t = s
        if values:
            t = re.sub(r'<attr\s[^>]*name="android:[^"]*"[^>]*>',
                       lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
            t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
